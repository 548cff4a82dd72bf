/*
 * Finishes the back-out sequence that animateBackOut starts. When the layout's move-out animation
 * ends, it makes the main layout invisible, commits removal of the overview fragment, and tells
 * the listener the overview is hidden.
 */
package com.cyberex.picturepuzzle.fragments;

import android.view.View;
import android.view.animation.Animation;

class OverviewMoveOutListener implements Animation.AnimationListener {

	final LevelOverviewFragment fragment;
	OverviewMoveOutListener(LevelOverviewFragment frag) { this.fragment = frag; }

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.mainLayout.setVisibility(View.INVISIBLE);
		fragment.getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
		fragment.listener.onOverviewHidden();
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {}
	
};
