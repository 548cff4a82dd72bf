/*
 * Passes the clicked thumbnail's int[] tag to the fragment's listener. The call is skipped while
 * the listener is null, as it is after onDetach.
 */
package com.cyberex.picturepuzzle.fragments;

import android.view.View;

class EpisodeClickListener implements View.OnClickListener {

    final EpisodeFragment fragment;
    EpisodeClickListener(EpisodeFragment frag) { this.fragment = frag; }

    @Override
    public void onClick(View v) {
        int[] s = (int[]) v.getTag();
        if (fragment.listener != null) {
            fragment.listener.onLevelSelected(s);
        }
    }
}
