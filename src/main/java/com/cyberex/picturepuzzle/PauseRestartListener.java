/*
 * Pause screen button handler that gives sound and vibration feedback, then finishes PauseActivity
 * with result code 203 for the caller.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

class PauseRestartListener implements View.OnClickListener {

	final PauseActivity activity;
	
	PauseRestartListener(PauseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.vibrationHelper.vibrate(0);
        activity.soundHelper.playSound(ExtraIds.buttons);
        activity.setResult(203);
        activity.finish();
	}
}
