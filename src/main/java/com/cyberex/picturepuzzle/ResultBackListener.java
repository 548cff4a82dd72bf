/*
 * Back button handler on the result screen: sound and vibration feedback, then result code 202 and
 * finish, the same code onBackPressed returns.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

class ResultBackListener implements View.OnClickListener {
	
	final ResultActivity activity;
	
	ResultBackListener(ResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.soundHelper.playSound(ExtraIds.buttons);
        activity.vibrationHelper.vibrate(0);
        activity.setResult(202);
        activity.finish();
	}
}
