/*
 * Play-again button handler: after sound and vibration feedback it finishes the result screen with
 * result code 204, distinct from the 202 the back paths use.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

class ResultPlayAgainListener implements View.OnClickListener {
	final ResultActivity activity;
	
	ResultPlayAgainListener(ResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.soundHelper.playSound(ExtraIds.buttons);
    	activity.vibrationHelper.vibrate(0);
        activity.setResult(204);
        activity.finish();
	}
}
