package com.cyberex.picturepuzzle;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.resource.ExtraIds;
import app.resource.StringIds;

/**
 * Writes the cropped bitmap as a PNG in the background. It then returns the file's URI (null if
 * it could not be written) and the rotation with result code 996 and finishes the activity.
 */
class SaveCropTask extends AsyncTask<Void, Integer, Void> {
	private ProgressDialog progressDialog;
	final CropActivity activity;
	
	SaveCropTask(CropActivity anActivity) {
		super();
		activity = anActivity;
		progressDialog = new ProgressDialog(activity);
	}

	Void cropAndSave(final Void... params) {
		final Bitmap croppedImage = activity.cropImage.getCropedBitmap();
		final String dcimPath = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM).getPath();
		final File myDir = new File(dcimPath + File.separator + "SlidingPuzzle");
		myDir.mkdir();
		// The file name is fixed, so each save overwrites the previous crop file.
		final String fname = "temp.png";
		final File file = new File(myDir, fname);

		boolean saved = false;
		// A write error is only logged, and imageUri is then null, so no crop is handed back. The
		// stream is closed either way.
		try (FileOutputStream out = new FileOutputStream(file)) {
			saved = croppedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
			saved = false;
		}
		activity.mImageCaptureUri = saved ? Uri.fromFile(file) : null;
		return null;
	}

	void onSaveDone(final Void result) {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The media scan broadcast makes the new file visible to apps that read the media store.
		if (activity.mImageCaptureUri != null) {
			final Intent scanFileIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, activity.mImageCaptureUri);
			activity.sendBroadcast(scanFileIntent);
		}
		final Intent intent = new Intent();
		// These extra keys are the same ones that ResultTransitionTask sends to ResultActivity.
		intent.putExtra("mRotation", activity.mRotation);
		intent.putExtra("mImageCaptureUri", activity.mImageCaptureUri);
		// The activity finishes right after its result is set.
		activity.setResult(activity.captureResultCode, intent);
		activity.finish();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected Void doInBackground(final Void... params) {
		return cropAndSave(params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(final Void result) {
		onSaveDone(result);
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
		// The button sound is played here, which is why CropStartClickListener only vibrates.
		activity.soundHelper.playSound(ExtraIds.buttons);
	}
}
