package com.cyberex.picturepuzzle;

import android.support.v4.view.ViewPager;

import app.resource.ExtraIds;

/**
 * On each page change this plays the switch sound and vibrates.
 */
class EpisodePageChangeListener implements ViewPager.OnPageChangeListener {

	final BaseActivity activity;
	
	EpisodePageChangeListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int arg0) {
		 activity.soundHelper.playSound(ExtraIds.viewpager_switch);
         activity.vibrationHelper.vibrate(0);
 		
 		//SAVE CURRENT EPISODE PAGE
 		activity.prefsEditor.putInt("CURRENT_EPISODE_PAGE", arg0);
 		activity.prefsEditor.commit();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
