/*
 * Play-button handler: notifies the listener, calls the vibration helper with 0, then runs the
 * animations that end in starting the level.
 */
package com.cyberex.picturepuzzle.fragments;

import android.view.View;

class PlayClickListener implements View.OnClickListener {

	final LevelOverviewFragment fragment;
	PlayClickListener(LevelOverviewFragment frag) { this.fragment = frag; }
	
	@Override
	public void onClick(View v) {
		fragment.listener.onButtonPressed();
		fragment.vibrationHelper.vibrate(0);
		fragment.animateStartGame();
	}
}
