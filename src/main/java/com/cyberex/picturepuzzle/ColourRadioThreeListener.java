/*
 * Grid-colour radio click handler: feedback first, then selectColourRadio chooses the colour from
 * the clicked view's id.
 */
package com.cyberex.picturepuzzle;

import android.view.View;

import app.resource.ExtraIds;

class ColourRadioThreeListener implements View.OnClickListener {

	final SettingsActivity activity;
	
	ColourRadioThreeListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.vibrationHelper.vibrate(0);
    	activity.soundHelper.playSound(ExtraIds.buttons);
    	// The body matches the other colour listeners; v's id alone decides the colour.
    	activity.selectColourRadio(v);
	}
}
