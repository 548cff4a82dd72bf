/*
 * Sound check box handler: gives feedback, then copies the box's checked state into soundHelper's
 * enabled setting.
 */
package com.cyberex.picturepuzzle;

import android.view.View;
import android.widget.CheckBox;

import app.resource.ExtraIds;

class SettingsSoundListener implements View.OnClickListener {
	
	final SettingsActivity activity;
	
	SettingsSoundListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	activity.vibrationHelper.vibrate(0);
    	activity.soundHelper.playSound(ExtraIds.buttons);
        CheckBox cb = (CheckBox)v;
    	// isChecked already holds the new state here, since a CheckBox toggles before its click
    	// listener runs.
    	if(cb.isChecked())
    	{
    		activity.soundHelper.setSoundEnabled(true);
    	}
    	else
    	{
    		activity.soundHelper.setSoundEnabled(false);
    	}
	}
}
