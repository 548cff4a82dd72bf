package com.cyberex.picturepuzzle;

import android.support.v4.view.bk;

import app.resource.AppResources;

/**
 * On each page change this plays the switch sound and vibrates.
 */
class EpisodePageChangeListener implements bk {

	final BaseActivity activity;
	
	EpisodePageChangeListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(int arg0) {
		 activity.buttonHelper.playSound(AppResources.ExtraIds.viewpager_switch);
         activity.viewHelper.vibrate(0);
 		
 		//SAVE CURRENT EPISODE PAGE
 		activity.prefsEditor.putInt("CURRENT_EPISODE_PAGE", arg0);
 		activity.prefsEditor.commit();
	}

	@Override
	public void a(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void b(int arg0) {
		
	}

}
