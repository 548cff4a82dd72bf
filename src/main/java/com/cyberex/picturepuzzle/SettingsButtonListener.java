package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.AppResources;

/**
 * Click handler for SettingsActivity buttons: vibration and button sound first, then the clicked
 * view is handed to clearViewTree.
 */
class SettingsButtonListener implements View.OnClickListener {
	final SettingsActivity activity;

	SettingsButtonListener(final SettingsActivity anActivity) {
		activity = anActivity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		activity.vibrationHelper.vibrate(0);
		activity.soundHelper.play(AppResources.ExtraIds.buttons);
		activity.clearViewTree(v);
	}
}
