package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.AppResources;

/**
 * Resets the crop window after button feedback. The bitmap and the rotation are left unchanged.
 */
class CropConfirmClickListener implements View.OnClickListener {
	final CropActivity activity;

	CropConfirmClickListener(CropActivity anActivity) {
		activity = anActivity;
	}


	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		activity.buttonHelper.play(AppResources.ExtraIds.buttons);
		activity.viewHelper.vibrate(0);
		activity.cropImageView.resetCropWindow();
	}
}
