/*
 * Handles the pause (exit image) tap: vibration and sound, then the pushed animation, whose
 * listener starts the looping one. The game timer is stopped only when timerRunning is set, and
 * PauseActivity is then started for a result with request code 101.
 */
package com.cyberex.picturepuzzle;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.resource.AnimResources;
import app.resource.ExtraIds;

class PauseClickListener implements View.OnClickListener {
	final GameActivity activity;

	PauseClickListener(GameActivity anActivity) {
		activity = anActivity;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		activity.vibrationHelper.vibrate(0);
		// sound for tapping exit image
		activity.soundHelper.playSound(ExtraIds.buttons);

		final Animation pushedAnim = AnimationUtils.loadAnimation(activity,
				AnimResources.number_toggle_pushed_anim);
		pushedAnim.setAnimationListener(new PauseAnimationListener(this));
		activity.exitImage.startAnimation(pushedAnim);
		if (activity.timerRunning) {
			activity.stopTimer();
		}
		final Intent pauseActivity = new Intent(activity,
				PauseActivity.class);
		activity.startActivityForResult(pauseActivity, 101);
	}
}
