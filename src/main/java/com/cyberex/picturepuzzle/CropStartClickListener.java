/*
 * Handles the crop start button: vibrates, then runs a new SaveCropTask, since an AsyncTask
 * instance can be executed only once.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

class CropStartClickListener implements View.OnClickListener {
	final CropActivity activity;

	CropStartClickListener(CropActivity anActivity) {
		activity = anActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		activity.vibrationHelper.vibrate(0);
		new SaveCropTask(activity).execute();
	}
}
