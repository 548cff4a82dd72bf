/*
 * Handles the crop confirm button: plays the button sound, vibrates, then has the activity's crop
 * view set up its crop frame through initCropFrame.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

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
		activity.soundHelper.playSound(ExtraIds.buttons);
		activity.vibrationHelper.vibrate(0);
		activity.cropImage.initCropFrame();
	}
}
