/*
 * Page listener for an episode ViewPager. It plays a switch sound, vibrates, and stores the
 * selected page index through the activity's shared preferences editor.
 */
package com.cyberex.picturepuzzle;

import android.support.v4.view.ViewPager;

import app.resource.ExtraIds;

class EpisodePageChangeListener implements ViewPager.OnPageChangeListener {

	final BaseActivity activity;
	
	EpisodePageChangeListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		 activity.soundHelper.playSound(ExtraIds.viewpager_switch);
         activity.vibrationHelper.vibrate(0);
 		
 		//SAVE CURRENT EPISODE PAGE
 		activity.prefsEditor.putInt("CURRENT_EPISODE_PAGE", position);
 		// commit writes synchronously, so the index is saved before the callback returns.
 		activity.prefsEditor.commit();
	}

	/**
	 * Only selection is acted on; scroll progress and scroll state changes are ignored.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

}
