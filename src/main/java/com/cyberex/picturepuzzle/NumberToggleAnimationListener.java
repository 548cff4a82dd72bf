/*
 * Runs after the number toggle's pushed animation: when it ends, number_toggle_continous_anim is
 * loaded and started on the activity's numberSwitchLayout, so the button goes back to an ongoing
 * animation. The owning click listener serves only to reach that activity. Start and repeat events
 * do nothing.
 */
package com.cyberex.picturepuzzle;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.resource.AnimResources;

class NumberToggleAnimationListener implements Animation.AnimationListener {
	final NumberToggleClickListener owner;

	NumberToggleAnimationListener(NumberToggleClickListener owner) {
		super();
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.animation.Animation.AnimationListener#onAnimationEnd(android
	 * .view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(final Animation animation) {
		final Animation continousAnim = AnimationUtils.loadAnimation(
				owner.activity,
				AnimResources.number_toggle_continous_anim);
		owner.activity.numberSwitchLayout.startAnimation(continousAnim);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.animation.Animation.AnimationListener#onAnimationRepeat(android
	 * .view.animation.Animation)
	 */
	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.animation.Animation.AnimationListener#onAnimationStart(android
	 * .view.animation.Animation)
	 */
	@Override
	public void onAnimationStart(final Animation animation) {
	}
}
