/*
 * Pause screen button handler: after feedback it sets result code 202 and finishes PauseActivity,
 * so the launching activity receives that code.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

class PauseQuitListener implements View.OnClickListener {

	final PauseActivity activity;
	
	PauseQuitListener(PauseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.vibrationHelper.vibrate(0);
        activity.soundHelper.playSound(ExtraIds.buttons);
        activity.setResult(202);
        activity.finish();
	}
}
