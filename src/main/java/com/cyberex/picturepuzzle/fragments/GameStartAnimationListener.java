/*
 * Listens to the layout move-out animation started by animateStartGame. When it ends, it commits
 * removal of the overview fragment, then hands the level's time, moves, total rotation and image
 * URI to the listener.
 */
package com.cyberex.picturepuzzle.fragments;

import android.view.animation.Animation;

class GameStartAnimationListener implements Animation.AnimationListener {

	final LevelOverviewFragment fragment;
	GameStartAnimationListener(LevelOverviewFragment frag) { this.fragment = frag; }

	@Override
	public void onAnimationEnd(Animation animation) {
		
		fragment.getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
		fragment.listener.onLevelChosen(fragment.time, fragment.moves, fragment.rotation, fragment.imageUri);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {}
	
}
