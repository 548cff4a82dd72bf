/*
 * Settings screen with vibration and sound toggles, four grid-colour radio buttons, rate and buy
 * buttons, a version label and a small GameView preview. A colour choice is written to the
 * "MyPrefsFile" preferences as three RGB ints plus the selected radio index, and the preview is
 * told to update its colours after each save. onCreate creates the helpers and preferences before
 * initViews, which reads both and reapplies the stored colour; showGridPreview then fills the
 * preview. Click handlers are separate classes that call back into package-visible fields and
 * methods here.
 */
package com.cyberex.picturepuzzle;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.resource.AnimResources;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import java.util.List;

public class SettingsActivity extends Activity {

	//MEMBER
	private GameView previewView;
	

	private CheckBox vibrationCheckBox;
    private CheckBox soundCheckBox;
    /**
     * selectColourRadio keeps at most one of these four checked.
     */
    private RadioButton colourRadio1;
    private RadioButton colourRadio2;
    private RadioButton colourRadio3;
    private RadioButton colourRadio4;
    
    private SharedPreferences preferences;
    /**
     * One editor is kept for the activity's lifetime, and each change is committed immediately.
     */
    private SharedPreferences.Editor preferencesEditor;
    
    com.cyberex.picturepuzzle.helper.VibrationHelper vibrationHelper;  
    com.cyberex.picturepuzzle.helper.SoundPlayer soundHelper;
  
    /**
     * A uniform grey 100 by 100 bitmap is split at difficulty 4 with the view disabled, so the
     * preview needs no real picture.
     */
    private void showGridPreview() {
    	
        // Default image
        Bitmap bitmapPreview = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapPreview);
        canvas.drawColor(Color.rgb(85, 85, 85));
        
        previewView.setPreviewFlag(true);
        previewView.setDifficulty(4); 
        previewView.splitBitmap(bitmapPreview);
        previewView.setEnabled(false);
  
    }
    
    /**
     * Writes the three channel keys and commits, then asks previewView to update its colours;
     * previewView must already be assigned.
     */
    private void saveGridColour(int r, int g, int b) {
    	preferencesEditor.putInt("grid_colour_R", r);
    	preferencesEditor.putInt("grid_colour_G", g);
    	preferencesEditor.putInt("grid_colour_B", b);
    	preferencesEditor.commit();
    	
    	previewView.updateColours();
    }
    
    /**
     * Unchecks all four radios, then checks only the one whose id matches v and saves its colour.
     * For example, radiobutton_3 stores 204, 0, 0 and index 3. The RGB keys are committed inside
     * saveGridColour and the index by the final commit. A view matching none of the ids leaves all
     * four unchecked and saves no colour.
     */
    void selectColourRadio(View v) {
    	
    	colourRadio1.setChecked(false);
        colourRadio2.setChecked(false);
        colourRadio3.setChecked(false);
        colourRadio4.setChecked(false);
        
    	if (v.getId() == ViewIds.radiobutton_1) {
    		
    		colourRadio1.setChecked(true);
    		saveGridColour(0,0,0);
    		preferencesEditor.putInt("colour_grid_radiobutton_set", 1);
    		
    	} else if (v.getId() == ViewIds.radiobutton_2) {
    		
    		colourRadio2.setChecked(true);
    		saveGridColour(255,255,255);
    		preferencesEditor.putInt("colour_grid_radiobutton_set", 2);
    		
    	} else if (v.getId() == ViewIds.radiobutton_3) {
    		
    		colourRadio3.setChecked(true);
    		saveGridColour(204,0,0);
    		preferencesEditor.putInt("colour_grid_radiobutton_set", 3);
    		
    	} else if (v.getId() == ViewIds.radiobutton_4) {
    		
    		colourRadio4.setChecked(true);
    		saveGridColour(102,153,0);
    		preferencesEditor.putInt("colour_grid_radiobutton_set", 4);
    	}
    	
    	preferencesEditor.commit();
    }
    
    private void initViews() {
    	
    	// Assigned first, because selectColourRadio below reaches previewView through
    	// saveGridColour.
    	previewView = (GameView) findViewById(ViewIds.game_view_settings);
    	
    	vibrationCheckBox = (CheckBox)findViewById(ViewIds.checkBox_vibration);
    	soundCheckBox = (CheckBox)findViewById(ViewIds.checkBox_sound);
    	
    	// The check boxes mirror the helpers' current settings.
    	if (vibrationHelper.isVibrationOn())
    		vibrationCheckBox.setChecked(true);
    	else
    		vibrationCheckBox.setChecked(false);
        
    	if (soundHelper.isSoundEnabled())
    		soundCheckBox.setChecked(true);
    	else
    		soundCheckBox.setChecked(false);
    	
    	TextView txtVibration = (TextView) findViewById(ViewIds.textView_vibration);
    	TextView txtSound = (TextView) findViewById(ViewIds.textView_sound);
    	TextView txtGridColour = (TextView) findViewById(ViewIds.textView_gridcolour);
    	TextView txtRateApp = (TextView) findViewById(ViewIds.textView_rate);
    	
    	TextView txtVersion = (TextView) findViewById(ViewIds.textView_version);
    	String versionText = "ver." + getResources().getString(StringIds.version) + " - " + getResources().getString(StringIds.version_date);
        txtVersion.setText(versionText);
        
        ImageButton btnBack = (ImageButton) findViewById(ViewIds.imageButton_back);
        ImageButton btnRate = (ImageButton) findViewById(ViewIds.imageButton_rate);
        Button btnBuy = (Button) findViewById(ViewIds.btn_adfree);
        
        String packageName = getApplicationContext().getPackageName();
        // Any package name containing "pro" hides the buy button, which includes the "_pro"
        // package BuyProListener links to.
        if (packageName.contains("pro"))
        	btnBuy.setVisibility(View.GONE);

        colourRadio1 = (RadioButton) findViewById(ViewIds.radiobutton_1);
        colourRadio2 = (RadioButton) findViewById(ViewIds.radiobutton_2);
        colourRadio3 = (RadioButton) findViewById(ViewIds.radiobutton_3);
        colourRadio4 = (RadioButton) findViewById(ViewIds.radiobutton_4);
        
        // The default of 1 selects the first colour when nothing is stored. Reapplying the choice
        // rewrites the saved colour; a stored value outside 1 to 4 selects nothing and leaves the
        // radios as the layout set them.
        int radioButtonSet = preferences.getInt("colour_grid_radiobutton_set", 1);
        if (radioButtonSet == 1) selectColourRadio(colourRadio1);
        else if (radioButtonSet == 2) selectColourRadio(colourRadio2);
        else if (radioButtonSet == 3) selectColourRadio(colourRadio3);
        else if (radioButtonSet == 4) selectColourRadio(colourRadio4);
        
        Typeface font = Typeface.createFromAsset(getAssets(), "PatrickHandSC-Regular.ttf");
        txtVibration.setTypeface(font);
        txtSound.setTypeface(font);
        txtGridColour.setTypeface(font);
        btnBuy.setTypeface(font);
        txtRateApp.setTypeface(font);
        
        vibrationCheckBox.setOnClickListener(new SettingsVibrationListener(this));
        soundCheckBox.setOnClickListener(new SettingsSoundListener(this));
        btnBack.setOnClickListener(new SettingsBackListener(this));
        btnBuy.setOnClickListener(new BuyProListener(this));
        btnRate.setOnClickListener(new RateAppListener(this));
        
        colourRadio1.setOnClickListener(new ColourRadioOneListener(this));
        colourRadio2.setOnClickListener(new ColourRadioTwoListener(this));
        colourRadio3.setOnClickListener(new ColourRadioThreeListener(this));
        colourRadio4.setOnClickListener(new SettingsButtonListener(this));
        
    }
    
	/**
	 * Recursively clears background drawable callbacks, then empties each ViewGroup, visiting
	 * children first so the recursion still sees them.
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
	
	/**
	 * Shows the logo and plays main_logo_anim; SettingsLogoAnimationListener switches to the
	 * continuous animation when it ends.
	 */
	private void startLogoAnimation()
    { 	
    	ImageView imgLogo = (ImageView) findViewById(ViewIds.imgLogoSettings);
    	imgLogo.setVisibility(View.VISIBLE);
    	Animation animMainLogo = AnimationUtils.loadAnimation(this, AnimResources.main_logo_anim);
    	animMainLogo.setAnimationListener(new SettingsLogoAnimationListener(this));
    	imgLogo.startAnimation(animMainLogo);
    }
	
	/**
	 * Scans every installed package name in a loop. It returns false for a null name or null list,
	 * and true on the first exact match.
	 */
	public boolean isPackageInstalled(String packagename) {
	      PackageManager pm = getPackageManager();
	      List<PackageInfo> packages = pm.getInstalledPackages(0);
	      if(packages!=null&&packagename!=null){
	         for(PackageInfo info : packages){
	            if(packagename.equals(info.packageName))
	               return true;
	         }
	      }
	      return false;
	   }

	/**
	 * Volume key presses adjust volume through soundHelper on key down. Both key down and key up
	 * return true, so they skip the default dispatch that other keys get.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.activity_settings);
        
        // The helpers come first, because initViews reads their vibration and sound state.
        soundHelper = new com.cyberex.picturepuzzle.helper.SoundPlayer(this);
        vibrationHelper = new com.cyberex.picturepuzzle.helper.VibrationHelper(this);
       
        //PREFERENCES
        preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
            
        initViews();
        startLogoAnimation();
        
        showGridPreview();
    }
    
    @Override
    protected void onDestroy() {
    	// Any exception during cleanup is printed and swallowed, so super.onDestroy still runs.
    	try {
    		
    		previewView.recycleBitmaps();
		    clearViewTree(findViewById(ViewIds.game_view_settings));
		    System.gc(); 
    	} catch (Exception e) { e.printStackTrace(); }
       
       super.onDestroy();
    }
}
