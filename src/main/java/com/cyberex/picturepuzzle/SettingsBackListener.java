/*
 * Back button handler on the settings screen: sound and vibration feedback, then finish without
 * setting a result code.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

class SettingsBackListener implements View.OnClickListener {
	
	final SettingsActivity activity;
	
	SettingsBackListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
      activity.vibrationHelper.vibrate(0);
      activity.soundHelper.playSound(ExtraIds.buttons);
      activity.finish();
	}
}
