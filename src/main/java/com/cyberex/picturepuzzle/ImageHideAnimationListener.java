package com.cyberex.picturepuzzle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Hides an image when its hide animation ends, then shows the level fragment with the mode
 * and values given at construction.
 */
class ImageHideAnimationListener implements Animation.AnimationListener {
	private final ImageView imageView;
	private final int mode;
	private final String[] values;
	final BaseActivity activity;

	ImageHideAnimationListener(BaseActivity anActivity,
			final ImageView anImageView, final int aMode,
			final String[] aValues) {
		super();
		activity = anActivity;
		imageView = anImageView;
		mode = aMode;
		values = aValues;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.animation.Animation.AnimationListener#onAnimationEnd(android
	 * .view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(final Animation animation) {
		// A view animation does not change visibility by itself, so the image is hidden here. It
		// is hidden before the level overview is shown.
		imageView.setVisibility(View.INVISIBLE);
		activity.showLevelFragment(mode, values);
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
