/*
 * Handles the gallery button: plays the sound, vibrates, and opens a chooser over ACTION_PICK on
 * external image media. The picked image comes back to the activity under BaseActivity.gallery.
 */
package com.cyberex.picturepuzzle;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.resource.ExtraIds;

class PickImageClickListener implements View.OnClickListener {
	final BaseActivity activity;

	PickImageClickListener(BaseActivity anActivity) {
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
		final Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(Intent.createChooser(intent,
				"Complete action using"), BaseActivity.gallery);
	}
}
