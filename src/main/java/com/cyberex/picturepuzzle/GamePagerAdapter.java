package com.cyberex.picturepuzzle;

import android.support.v4.app.Fragment;

import com.cyberex.picturepuzzle.fragments.EpisodeFragment;

/**
 * Pager with one page per entry in levelData.titles. Each page is an EpisodeFragment.
 */
class GamePagerAdapter extends android.support.v4.app.u {
	final BaseActivity activity;

	public GamePagerAdapter(BaseActivity anActivity, android.support.v4.app.n fm) {
		super(fm);
		activity = anActivity;
	}

	/**
	 * pos must be a valid index into titles.
	 */
	@Override
	public Fragment a(int pos) {
		return EpisodeFragment.newInstance(pos,
				activity.levelData.titles[pos],
				activity.levelData.getImages(pos),
				activity.levelData.getLevels(pos));
	}

	/**
	 * The page count equals the number of titles.
	 */
	@Override
	public int b() {
		return activity.levelData.titles.length;
	}

	@Override
	public CharSequence b(int position) {
		return activity.levelData.titles[position];
	}
}
