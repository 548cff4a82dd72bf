/*
 * Listens to the button move-out animation that animateStartGame starts on the play and back
 * buttons. When it ends, both buttons are set invisible; the start and repeat callbacks do
 * nothing.
 */
package com.cyberex.picturepuzzle.fragments;

import android.view.View;
import android.view.animation.Animation;

class ButtonsHideAltListener implements Animation.AnimationListener {
	final LevelOverviewFragment fragment;
	ButtonsHideAltListener(LevelOverviewFragment frag) { this.fragment = frag; }

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.playButton.setVisibility(View.INVISIBLE);
		fragment.backButton.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
		
	@Override
	public void onAnimationStart(Animation animation) {}
	
};
