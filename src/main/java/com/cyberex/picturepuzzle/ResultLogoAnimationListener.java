/*
 * Chains the result screen's logo animations. When the entrance animation ends, imgLogoResult
 * starts the continuous toggle animation; repeat and start events are ignored. The view is looked
 * up again on each end event instead of being stored.
 */
package com.cyberex.picturepuzzle;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.resource.AnimResources;
import app.resource.ViewIds;

class ResultLogoAnimationListener implements Animation.AnimationListener {

	final ResultActivity activity;

	ResultLogoAnimationListener(ResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ImageView imgLogo = (ImageView) activity
				.findViewById(ViewIds.imgLogoResult);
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
