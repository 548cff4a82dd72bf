/*
 * Shows the end-of-game screen. It reads the picture source, move count, time, difficulty and
 * rotation from the launching intent and writes formatted text into its views. It redraws the
 * picture on a disabled GameView in preview mode. A ResultBitmapTask first previews a black
 * placeholder, then loads the real bitmap off the UI thread and calls showPreview again. The back
 * key and back button finish with code 202, and play again finishes with 204.
 */
package com.cyberex.picturepuzzle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource.AnimResources;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

public class ResultActivity extends Activity {
	
	//MEMBERS
	com.cyberex.picturepuzzle.helper.VibrationHelper vibrationHelper;
	com.cyberex.picturepuzzle.helper.SoundPlayer soundHelper;
	
	private GameView gameView;

	String placeholderText = "";
	String noteText = "";
	
    private int secondsPassed;
    private int movesCount = 0;
    
    private int difficulty = 0;
    
    /**
     * Shared with ResultBitmapTask, which writes it in onPreExecute and on its worker thread;
     * showPreview then replaces it with a rotated copy.
     */
    Bitmap resultBitmap;  
    /**
     * Mode 3 makes the task decode drawableId; any other value loads imageUri.
     */
    int mode = 0; 
	Uri imageUri; 
	int drawableId;
	/**
	 * Degrees handed to Matrix.setRotate in showPreview.
	 */
	private int rotation = 0;
	private ResultBitmapTask bitmapTask;
    
    //WIDGETS
    private Button playAgainButton;
    private ImageButton backButton;
	
	/**
	 * Builds a duration from whole seconds using singular or plural unit strings. Example: 125
	 * gives minute 2 and second 5, so "2" minutes_text "5" seconds_text. 60 gives only "1"
	 * minute_text, because a zero remainder is dropped. 0 and 1 both use second_text, since only
	 * values above 1 count as plural.
	 */
	private String formatTime(int secondsPassed) {
    	
    	 int minute = secondsPassed / 60;
         int second = secondsPassed % 60;
         String time = "";
         if (minute == 0) {
         	
         	String secondTxt = String.valueOf(second);
         	if (second > 1)
         		time = secondTxt + " " + getResources().getString(StringIds.seconds_text);
         	else
         		time = secondTxt + " " + getResources().getString(StringIds.second_text);
         	
         } else {
         	
         	String minTxt = String.valueOf(minute);
         	if (minute > 1)
         		time = minTxt + " " + getResources().getString(StringIds.minutes_text);
         	else
         		time = minTxt + " " + getResources().getString(StringIds.minute_text);
         	
         	if (second != 0) {
         		
         		time += " " + String.valueOf(second);
         		if (second > 1)
             		time += " " + getResources().getString(StringIds.seconds_text);
             	else
             		time += " " + getResources().getString(StringIds.second_text);
         		
         	}
         	
         }
         return time;
    }
    
	/**
	 * Detaches background drawable callbacks across the subtree. Children are visited before
	 * removeAllViews, which would otherwise leave nothing to recurse into.
	 */
	private void clearViewTree(View v) {
		if (v.getBackground() != null)
			v.getBackground().setCallback(null);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				clearViewTree(((ViewGroup) v).getChildAt(i));
			}
			((ViewGroup) v).removeAllViews();
		}
	}
	
	private void initViews() {
		 
		//GAME VIEW
        gameView = (GameView) findViewById(ViewIds.game_view);
        gameView.setLinesAlpha(0);
        
        //TEXT VIEW
        TextView textViewTime = (TextView) findViewById(ViewIds.textView_time);
        TextView textViewTimeValue = (TextView) findViewById(ViewIds.textView_time_value);
        textViewTimeValue.setText(formatTime(secondsPassed));
        TextView textViewMoves = (TextView) findViewById(ViewIds.textView_moves);
        TextView textViewMovesValue = (TextView) findViewById(ViewIds.textView_moves_value);
        textViewMovesValue.setText(String.valueOf(movesCount));
        playAgainButton = (Button) findViewById(ViewIds.Button_PlayAgain);
        backButton = (ImageButton) findViewById(ViewIds.imageButton_back);
        
        //FONT       
        Typeface typeFace = Typeface.createFromAsset(getAssets(),"PatrickHandSC-Regular.ttf");
        textViewTime.setTypeface(typeFace);
        textViewTimeValue.setTypeface(typeFace);
        textViewMoves.setTypeface(typeFace);
        textViewMovesValue.setTypeface(typeFace);
        playAgainButton.setTypeface(typeFace);
        
        //SETTING LISTENERS
        backButton.setOnClickListener(new ResultBackListener(this));
        playAgainButton.setOnClickListener(new ResultPlayAgainListener(this));
        
	}
	
	 private void startLogoAnimation()
	    { 	
	    	ImageView imgLogo = (ImageView) findViewById(ViewIds.imgLogoResult);
	    	imgLogo.setVisibility(View.VISIBLE);
	    	Animation animMainLogo = AnimationUtils.loadAnimation(this, AnimResources.result_logo_anim);
	    	animMainLogo.setAnimationListener(new ResultLogoAnimationListener(this));
	    	imgLogo.startAnimation(animMainLogo);
	    }
	 
		/**
		 * Does nothing while resultBitmap is null, as when the loader returns nothing. Otherwise
		 * it rotates the bitmap into a new one that replaces the field, and configures the board
		 * as a disabled preview at the game's difficulty. It then splits the bitmap and lays out
		 * with the view's current size. It runs twice per load: once for the placeholder, then for
		 * the loaded image.
		 */
		public void showPreview() {
			if (resultBitmap != null) {
				
				Matrix matrix = new Matrix();
		    	matrix.setRotate(rotation); 
				resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);

				gameView.setDifficulty(difficulty);
				gameView.setEnabled(false);
		        gameView.setPreviewFlag(true);
				gameView.splitBitmap(resultBitmap);
				gameView.updateLayout(gameView.getWidth(), gameView.getHeight());
			}		
		}
			   
		/**
		 * Volume keys go to soundHelper on key down only. result stays true for both down and up,
		 * so neither reaches the default dispatch; other keys do.
		 */
		@Override
	    public boolean dispatchKeyEvent(KeyEvent event) {

	        boolean result = true;
	        int action = event.getAction();

	        switch (event.getKeyCode()) {
	            case KeyEvent.KEYCODE_VOLUME_UP:

	            	if (action == KeyEvent.ACTION_DOWN)
	            		soundHelper.adjustVolume(AudioManager.ADJUST_RAISE);
	            	
	                break;
	            case KeyEvent.KEYCODE_VOLUME_DOWN:

	            	if (action == KeyEvent.ACTION_DOWN)
	            		soundHelper.adjustVolume(0);
	            	
	                break;
	            default:
	                result = super.dispatchKeyEvent(event);
	                break;
	        }

	        return result;
	    }
		
		/**
		 * Returns the same code, 202, as ResultBackListener.
		 */
		@Override
		    public void onBackPressed() {		    	
		        setResult(202);
		        finish();
		    }

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(LayoutIds.activity_result);
	        
	        soundHelper = new com.cyberex.picturepuzzle.helper.SoundPlayer(this);
	        vibrationHelper = new com.cyberex.picturepuzzle.helper.VibrationHelper(this);

	        //GET DATA
	        imageUri = getIntent().getParcelableExtra("mImageCaptureUri");
	        drawableId = getIntent().getIntExtra("drawableId", 0);
	        mode = getIntent().getIntExtra("Mode", 0);
	        movesCount = getIntent().getIntExtra("MovesCount", 0);
	        difficulty = getIntent().getIntExtra("Difficulty", 0);
	        secondsPassed = getIntent().getIntExtra("secondsPassed", 0);
	        rotation = getIntent().getIntExtra("mRotation", 0);
	  
	        // initViews must precede the task, because execute runs onPreExecute at once on this
	        // thread and that calls showPreview on gameView.
	        initViews();

	        
	        startLogoAnimation();
	        bitmapTask = new ResultBitmapTask(this);
	        bitmapTask.execute();
	    }
    
		@Override
	    public void onDestroy() {
			
			// gameView stays null only if onCreate stopped before initViews. A load still running
			// is cancelled and its dialog closed, then bitmaps are recycled before the view tree is
			// cleared.
			if (gameView != null) {
				bitmapTask.cancel(true);
				bitmapTask.progressDialog.dismiss();
				gameView.recycleBitmaps();
			    clearViewTree(findViewById(ViewIds.game_view));
			}
	    	
	        super.onDestroy();
	    }
}
