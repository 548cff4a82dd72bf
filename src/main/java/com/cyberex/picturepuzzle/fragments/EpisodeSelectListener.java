/*
 * Host callback that gets a clicked level's {image id, index, episode}.
 */
package com.cyberex.picturepuzzle.fragments;

public interface EpisodeSelectListener {
    void onLevelSelected(int[] levelInfo);
}
