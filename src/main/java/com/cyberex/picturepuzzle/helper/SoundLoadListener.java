/*
 * Sets its SoundPlayer's shared loaded flag whenever any sound in the pool finishes loading,
 * whatever the status.
 */
package com.cyberex.picturepuzzle.helper;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundPlayer player;
    
    SoundLoadListener(SoundPlayer player) {
        this.player = player;
    }

	@Override
	public void onLoadComplete(SoundPool s, int soundId, int status) {
		player.loaded = true;
	}
}
