/*
 * Handles the show-numbers button: it greys out and disables the button, uses up one of
 * numbersSwitchCount, shows the tile numbers and starts a NumberFadeTask to fade them. It then
 * plays the pushed animation, whose listener switches to the continuous one.
 */
package com.cyberex.picturepuzzle;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.resource.AnimResources;
import app.resource.DrawableResources;
import app.resource.ExtraIds;

class NumberToggleClickListener implements View.OnClickListener {
	final GameActivity activity;

	NumberToggleClickListener(GameActivity anActivity) {
		activity = anActivity;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		activity.numbersSwitchImage.setImageResource(DrawableResources.number_toggle_grey);
		activity.numbersSwitchImage.setEnabled(false);
		activity.numbersSwitchCount--;
		activity.setNumbersSwitchCount(activity.numbersSwitchCount);

		activity.vibrationHelper.vibrate(0);
		activity.soundHelper.playSound(ExtraIds.buttons);
		activity.gameView.showNumbers();
		// Stored in numberFadeTask. Cancelling it hides the numbers early.
		activity.numberFadeTask = new NumberFadeTask(activity);
		activity.executeTask(activity.numberFadeTask, new Void[0]);
		final Animation pushedAnim = AnimationUtils.loadAnimation(activity,
				AnimResources.number_toggle_pushed_anim);
		pushedAnim.setAnimationListener(new NumberToggleAnimationListener(this));
		activity.numberSwitchLayout.startAnimation(pushedAnim);
	}
}
