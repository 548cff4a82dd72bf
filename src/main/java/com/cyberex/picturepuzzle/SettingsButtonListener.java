package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

/**
 * Click handler for SettingsActivity buttons: vibration and button sound first, then the clicked
 * view is handed to selectColourRadio, as the other three colour listeners do.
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
		activity.soundHelper.playSound(ExtraIds.buttons);
		activity.selectColourRadio(v);
	}
}
