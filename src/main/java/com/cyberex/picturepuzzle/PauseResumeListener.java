/*
 * Pause screen button handler: feedback, then result code 201 and finish, handing that code back
 * to the activity that started the pause screen.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

class PauseResumeListener implements View.OnClickListener {

	final PauseActivity activity;
	
	PauseResumeListener(PauseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.vibrationHelper.vibrate(0);
        activity.soundHelper.playSound(ExtraIds.buttons);
        activity.setResult(201);
        activity.finish();
	}
}
