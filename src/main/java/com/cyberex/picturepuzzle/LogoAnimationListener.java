/*
 * Chains the main screen's logo animations: when the logo's first animation starts, the activity
 * animates the menu in, and when it ends the logo ImageView starts number_toggle_continous_anim.
 * Repeat events are ignored.
 */
package com.cyberex.picturepuzzle;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.resource.AnimResources;
import app.resource.ViewIds;

class LogoAnimationListener implements Animation.AnimationListener {
	final BaseActivity activity;

	LogoAnimationListener(BaseActivity anActivity) {
		activity = anActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(final Animation animation) {
		// The view is looked up by id at each end, so imgLogoMain must be in the activity's
		// current layout.
		final ImageView image = (ImageView)activity
				.findViewById(ViewIds.imgLogoMain);
		final Animation anim = AnimationUtils.loadAnimation(activity,
				AnimResources.number_toggle_continous_anim);
		image.startAnimation(anim);
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationStart(final Animation animation) {
		activity.animateMenuIn();
	}
}
