/*
 * Builds the pause screen by inflating its layout, creating the sound and vibration helpers,
 * giving the restart, exit and continue buttons one asset font, and attaching a listener to each
 * that receives this activity.
 */
package com.cyberex.picturepuzzle;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import com.cyberex.picturepuzzle.helper.SoundPlayer;
import com.cyberex.picturepuzzle.helper.VibrationHelper;

/**
 * <p>
 * It's the PauseActivity. It handles the user's interactions on the pause
 * screen.
 * </p>
 */
public class PauseActivity extends Activity {
	/**
	 * Set in onCreate, so these are null before it runs; package-private, so code in the same
	 * package can reach them.
	 */
	SoundPlayer soundHelper;
	VibrationHelper vibrationHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(LayoutIds.activity_pause);

		soundHelper = new SoundPlayer(this);
		vibrationHelper = new VibrationHelper(this);

		// Create all the reference to the buttons
		Button restart = (Button) findViewById(ViewIds.button_restart);
		Button quit = (Button) findViewById(ViewIds.button_exit);
		Button resume = (Button) findViewById(ViewIds.button_continue);

		// Load the button font
		Typeface font = Typeface.createFromAsset(getAssets(),
				"PatrickHandSC-Regular.ttf");

		restart.setTypeface(font);
		quit.setTypeface(font);
		resume.setTypeface(font);

		restart.setOnClickListener(new PauseRestartListener(this));
		quit.setOnClickListener(new PauseQuitListener(this));
		resume.setOnClickListener(new PauseResumeListener(this));
	}
}
