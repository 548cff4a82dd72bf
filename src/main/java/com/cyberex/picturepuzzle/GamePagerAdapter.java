/*
 * Pager adapter that builds one EpisodeFragment per episode from the activity's dLevels: the page
 * count and titles come from episodeNames, and each page gets its index, name, images and thumbs.
 */
package com.cyberex.picturepuzzle;

import android.support.v4.app.Fragment;

import com.cyberex.picturepuzzle.fragments.EpisodeFragment;

class GamePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final BaseActivity activity;

	public GamePagerAdapter(BaseActivity anActivity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		activity = anActivity;
	}

	/**
	 * pos must be below getCount(), or the episodeNames lookup throws.
	 */
	@Override
	public Fragment getItem(int pos) {
		return EpisodeFragment.newInstance(pos,
				activity.dLevels.episodeNames[pos],
				activity.dLevels.getImages(pos),
				activity.dLevels.getThumbs(pos));
	}

	@Override
	public int getCount() {
		return activity.dLevels.episodeNames.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.dLevels.episodeNames[position];
	}
}
