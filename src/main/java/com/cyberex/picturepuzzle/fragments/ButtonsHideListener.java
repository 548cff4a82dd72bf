/*
 * Listens to the button move-out animation started by animateBackOut. When it ends, the play and
 * back buttons are set invisible. It behaves the same as ButtonsHideAltListener and has empty
 * start and repeat callbacks.
 */
package com.cyberex.picturepuzzle.fragments;

import android.view.View;
import android.view.animation.Animation;

class ButtonsHideListener implements Animation.AnimationListener {
    final LevelOverviewFragment fragment;
    ButtonsHideListener(LevelOverviewFragment frag) { this.fragment = frag; }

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
