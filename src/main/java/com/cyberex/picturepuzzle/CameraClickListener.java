/*
 * Handles a tap on the camera button: after the button sound and a vibration, it creates a
 * SlidingPuzzle folder under the public DCIM directory. It then stores a timestamped JPEG URI on
 * the activity and asks a camera app to write the photo to that file. The result comes back to the
 * activity under BaseActivity.camera.
 */
package com.cyberex.picturepuzzle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import app.resource.ExtraIds;

class CameraClickListener implements View.OnClickListener {
	final BaseActivity activity;

	CameraClickListener(BaseActivity anActivity) {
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
		final String dcimPath = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM).getPath();
		final File myDir = new File(dcimPath + File.separator + "SlidingPuzzle");
		myDir.mkdir();
		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The URI is kept on the activity rather than here, and the millisecond timestamp gives
		// each tap a new file name.
		activity.mImageCaptureUri = Uri.fromFile(new File(myDir.getPath(), "pic"
				+ System.currentTimeMillis() + ".jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.mImageCaptureUri);
		try {
			activity.startActivityForResult(intent, BaseActivity.camera);
		} catch (final ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
