/*
 * Chains the settings logo animations. When the entrance animation on imgLogoSettings ends, the
 * same view starts the continuous toggle animation; repeat and start events need no handling.
 */
package com.cyberex.picturepuzzle;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.resource.AnimResources;
import app.resource.ViewIds;

class SettingsLogoAnimationListener implements Animation.AnimationListener {

	final SettingsActivity activity;

	SettingsLogoAnimationListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The ImageView is fetched from the activity on each end event rather than held by this
		// listener.
		ImageView imgLogo = (ImageView) activity
				.findViewById(ViewIds.imgLogoSettings);
		imgLogo.startAnimation(AnimationUtils.loadAnimation(activity,
				AnimResources.number_toggle_continous_anim));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
