/*
 * Ends the hide animation of the camera, gallery and settings buttons: when it finishes, the
 * activity's cCamera, cGallery and cSettings are all set INVISIBLE. The animation only changes how
 * the views are drawn, so this step is what hides them once it is over. Start and repeat events
 * are ignored.
 */
package com.cyberex.picturepuzzle;

import android.view.View;
import android.view.animation.Animation;

class ThreeViewsHideAnimationListener implements Animation.AnimationListener {
	final BaseActivity activity;

	ThreeViewsHideAnimationListener(BaseActivity anActivity) {
		activity = anActivity;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.animation.Animation.AnimationListener#onAnimationEnd(android
	 * .view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(final Animation animation) {
		activity.cCamera.setVisibility(View.INVISIBLE);
		activity.cGallery.setVisibility(View.INVISIBLE);
		activity.cSettings.setVisibility(View.INVISIBLE);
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
