/*
 * Handles the rotate button in the crop screen: each tap adds 90 to mRotation and replaces the
 * bitmap with a copy turned by 90 degrees, then shows it again in the crop view.
 */
package com.cyberex.picturepuzzle;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import app.resource.ExtraIds;

class RotateImageClickListener implements View.OnClickListener {
	final CropActivity activity;
	
	RotateImageClickListener(CropActivity anActivity) {
		activity = anActivity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		activity.soundHelper.playSound(ExtraIds.buttons);
		activity.vibrationHelper.vibrate(0);
		activity.mRotation += 90;
		final Matrix matrix = new Matrix();
		// Always one 90° step on the current bitmap, so four taps bring it back upright with
		// mRotation at 360; the value is not wrapped.
		matrix.setRotate(90);
		activity.bitmap = Bitmap.createBitmap(activity.bitmap, 0, 0,
				activity.bitmap.getWidth(), activity.bitmap.getHeight(),
				matrix, true);
		activity.cropImage.setImageBitmap(activity.bitmap);
		activity.cropImage.captureWithoutFrame();
	}
}
