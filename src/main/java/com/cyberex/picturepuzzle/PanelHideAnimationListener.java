/*
 * Listener for the panel hide animation: when it ends, the activity's pager mPager is set
 * INVISIBLE. A view animation changes only how the view is drawn, not its visibility, so this step
 * is what actually hides the pager. Start and repeat events are ignored.
 */
package com.cyberex.picturepuzzle;

import android.view.View;
import android.view.animation.Animation;

class PanelHideAnimationListener implements Animation.AnimationListener {
	final BaseActivity activity;

	PanelHideAnimationListener(BaseActivity anActivity) {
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
		activity.mPager.setVisibility(View.INVISIBLE);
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
