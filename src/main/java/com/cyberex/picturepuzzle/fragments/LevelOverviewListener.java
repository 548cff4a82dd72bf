/*
 * Host callbacks for button presses, starting the chosen level and the overview being hidden.
 */
package com.cyberex.picturepuzzle.fragments;

import android.net.Uri;

public interface LevelOverviewListener {
	void onButtonPressed();
	void onLevelChosen(int time, int moves, int rotation, Uri imageUri);
	void onOverviewHidden();
}
