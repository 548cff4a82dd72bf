/*
 * Vibration check box handler: gives feedback, then copies the box's checked state into
 * vibrationHelper's on or off setting.
 */
package com.cyberex.picturepuzzle;

import android.view.View;
import android.widget.CheckBox;

import app.resource.ExtraIds;

class SettingsVibrationListener implements View.OnClickListener {

	final SettingsActivity activity;
	
	SettingsVibrationListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	activity.vibrationHelper.vibrate(0);
    	activity.soundHelper.playSound(ExtraIds.buttons);
        CheckBox cb = (CheckBox)v;
    	// The box has already toggled when onClick runs, so isChecked is the state the user just
    	// chose.
    	if(cb.isChecked())
    	{
    		activity.vibrationHelper.setVibrationOn(true);
    	}
    	else
    	{
    		activity.vibrationHelper.setVibrationOn(false);
    	}
	}

}
