/*
 * Handles the settings button: plays the button sound, vibrates, and starts SettingsActivity for a
 * result with request code 6, which the opening activity receives when that screen closes.
 */
package com.cyberex.picturepuzzle;

import android.content.Intent;
import android.view.View;

import app.resource.ExtraIds;

class SettingsOpenClickListener implements View.OnClickListener {
	final BaseActivity activity;

	SettingsOpenClickListener(BaseActivity anActivity) {
		activity = anActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		activity.soundHelper.playSound(ExtraIds.buttons);
		activity.vibrationHelper.vibrate(0);
		final Intent intent = new Intent(
				activity,
				SettingsActivity.class);
		activity.startActivityForResult(intent, 6);
	}
}
