/*
 * Shows a camera or gallery image so the player can rotate or adjust it before play. The image URI
 * comes from the "image_uri" extra, the bitmap is loaded by a background LoadBitmapTask, and the
 * rotate, OK and maximize controls get listeners that receive this activity. The URI and rotation
 * are saved in the instance bundle, and onCreate prefers them over the intent when the activity is
 * recreated. The back key returns pickResultCode to BaseActivity, which then opens the gallery
 * picker again.
 */
package com.cyberex.picturepuzzle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import app.resource.ExtraIds;
import app.resource.LayoutIds;
import app.resource.ViewIds;
import com.cyberex.picturepuzzle.helper.SoundPlayer;
import com.cyberex.picturepuzzle.helper.VibrationHelper;

public class CropActivity extends Activity {
	private ImageView rotateButton;
	private ImageView maximizeButton;
	Uri mImageCaptureUri = null;
	CropableImageView cropImage = null;
	private Button okButton;
	Bitmap bitmap;
	Bundle savedState;
	int mRotation = 0;
	SoundPlayer soundHelper;
	/**
	 * BaseActivity compares incoming result codes against these two values, so they must stay
	 * equal to its own copies.
	 */
	final int captureResultCode=996;
	final int pickResultCode=995;
	VibrationHelper vibrationHelper;
	private void initViews() {
		cropImage = (CropableImageView) findViewById(ViewIds.imgMain);
		rotateButton = (ImageView) findViewById(ViewIds.img_rotate);
		maximizeButton=(ImageView) findViewById(ViewIds.img_Maximize);
		okButton = (Button) findViewById(ViewIds.Button_ok);
		// The font is loaded from a file in the app's assets folder.
		final Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"PatrickHandSC-Regular.ttf");
		okButton.setTypeface(myTypeface);

		rotateButton.setOnClickListener(new RotateImageClickListener(this));
		okButton.setOnClickListener(new CropStartClickListener(this));
		
		maximizeButton.setOnClickListener(new CropConfirmClickListener(this));
		

	}

	  /**
	   * Same volume handling as BaseActivity: both volume keys go to SoundPlayer and are consumed
	   * on press and on release.
	   */
	  @Override
	     public boolean dispatchKeyEvent(KeyEvent e) {
	 
	         int keyCode = e.getKeyCode();
	         int action = e.getAction();
	         boolean result = true;
	        switch (keyCode) {
	              case KeyEvent.KEYCODE_VOLUME_UP:
	                     if (action == KeyEvent.ACTION_DOWN) {
	                    	 soundHelper.adjustVolume(AudioManager.ADJUST_RAISE);
	                    	  
	                     }
	              
	                     break;
	              case KeyEvent.KEYCODE_VOLUME_DOWN:
	                     if (action == KeyEvent.ACTION_DOWN) {
	                    	 soundHelper.adjustVolume(0);
	                    	 
	                    	
	                     }
	                
	                     break;
	              
	              default:
	                     // let the default handler process all other keys.
	                     
	            	 result = super.dispatchKeyEvent(e);
			 break;
	        }
	    
	         // Consume the event or not
	         return result;
	     }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_crop);
		soundHelper = new SoundPlayer(this);
		vibrationHelper = new VibrationHelper(this);
		mImageCaptureUri = getIntent().getParcelableExtra("image_uri");
		if (mImageCaptureUri == null) {
			finish();
		}
		initViews();

		// A restored bundle replaces the intent's URI and restores the rotation; the bundle is
		// also kept in savedState.
		if (savedInstanceState != null) {
			savedState = savedInstanceState;
			String imageUri = savedInstanceState.getString("mImageCaptureUri");

			if (imageUri != null) {
				mImageCaptureUri = Uri.parse(imageUri);
			}
			mRotation = savedInstanceState.getInt("mRotation");

		}
		// The bitmap is decoded off the main thread after the views exist.
		new LoadBitmapTask(this).execute();

	}

	/**
	 * Converts mImageCaptureUri to a string, so it needs a non-null URI.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Save UI state changes to the savedInstanceState.
		// This bundle will be passed to onCreate if the process is
		// killed and restarted.

		outState.putString("mImageCaptureUri", mImageCaptureUri.toString());
		outState.putInt("mRotation", mRotation);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Back plays a sound, reports pickResultCode and closes. Every key returns true, so none
	 * reaches the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			soundHelper.playSound(ExtraIds.buttons);
			setResult(pickResultCode);
			finish();
		}
		// Consume the event or not
		return true;

	}

}
