/*
 * Wallpaper-button handler: starts a WallpaperSetTask for the fragment, then notifies the listener
 * and calls the vibration helper with 0.
 */
package com.cyberex.picturepuzzle.fragments;

import android.view.View;

class WallpaperClickListener implements View.OnClickListener {
	
	final LevelOverviewFragment fragment;
	WallpaperClickListener(LevelOverviewFragment frag) { this.fragment = frag; }

	@Override
	public void onClick(View v) {
		new WallpaperSetTask(this.fragment).execute();
		fragment.listener.onButtonPressed();
		fragment.vibrationHelper.vibrate(0);
	}

}
