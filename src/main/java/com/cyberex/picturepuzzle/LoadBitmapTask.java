/*
 * The work is split across threads. onPreExecute shows the dialog, doInBackground loads through
 * BitmapLoader in loadBitmaps, and onPostExecute hands the array to applyBitmaps, which closes the
 * dialog and puts the bitmap on cropImage. The activity's fields carry the state: mImageCaptureUri
 * is read, bitmap is written, and savedState and mRotation decide whether a rotation is applied
 * again.
 */
package com.cyberex.picturepuzzle;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import app.resource.StringIds;
import com.cyberex.picturepuzzle.helper.BitmapLoader;

/**
 * Loads the image at activity.mImageCaptureUri off the UI thread and shows it in the crop view. A progress
 * dialog that cannot be cancelled covers the load.
 */
class LoadBitmapTask extends AsyncTask<Void, Integer, Bitmap[]> {
	private ProgressDialog progressDialog;
	final CropActivity activity;
	
	public LoadBitmapTask(CropActivity anActivity) {
		super();
		activity = anActivity;
		progressDialog = new ProgressDialog(activity);
	}

	void applyBitmaps(final Bitmap[] results) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		
		activity.bitmap = results[0];
		// When savedState is set, the new bitmap is turned by mRotation, e.g. 180 degrees, to
		// match the rotation made before; otherwise it is shown as loaded.
		if (activity.savedState != null) {
			final Matrix matrix = new Matrix();
			matrix.setRotate(activity.mRotation);
			activity.bitmap = Bitmap.createBitmap(activity.bitmap, 0, 0,
					activity.bitmap.getWidth(), activity.bitmap.getHeight(),
					matrix, true);
			activity.cropImage.setImageBitmap(activity.bitmap);
			activity.cropImage.captureWithoutFrame();
		} else {
			activity.cropImage.setImageBitmap(activity.bitmap);
			activity.cropImage.captureWithoutFrame();
		}
	}

	Bitmap[] loadBitmaps(final Void... params) {
		final BitmapLoader bitmapLoader = new BitmapLoader(activity);
		// Only slot 0 is filled; slot 1 stays null.
		final Bitmap[] results = new Bitmap[2];
		results[0] = bitmapLoader.loadFromUri(activity.mImageCaptureUri, activity);

		return results;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected Bitmap[] doInBackground(Void... params) {
		return loadBitmaps(params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Bitmap[] result) {
		applyBitmaps(result);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		progressDialog.setMessage(activity.getResources().getString(
				StringIds.loading_progress));
		progressDialog.show();
		progressDialog.setCancelable(false);
	}
}
