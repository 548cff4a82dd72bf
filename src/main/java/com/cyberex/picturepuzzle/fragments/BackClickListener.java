/*
 * Back-button handler: starts the overview's move-out animation, notifies the listener of the
 * press, then calls the vibration helper with 0.
 */
package com.cyberex.picturepuzzle.fragments;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final LevelOverviewFragment fragment;
	BackClickListener(LevelOverviewFragment frag) { this.fragment = frag; }
	
	@Override
	public void onClick(View v) {
		fragment.animateBackOut();
    	fragment.listener.onButtonPressed();
    	fragment.vibrationHelper.vibrate(0);
	}
}
