/*
 * Loads four raw sounds into a SoundPool at construction and plays them by their raw resource id,
 * scaled to the current music-stream volume. Each pair in soundIds maps a raw resource id to the
 * pool id that SoundPool.load returned, and playSound translates one to the other. The loaded flag
 * is set by SoundLoadListener after the first load completes, so playSound stays silent until
 * then. The enable and volume methods change the device's music stream itself, so isSoundEnabled
 * treats any zero stream volume as disabled.
 */
package com.cyberex.picturepuzzle.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import app.resource.ExtraIds;

public class SoundPlayer {

	private Context context;
	boolean loaded = false;
	private int[][] soundIds;
	private SoundPool soundPool;
	private AudioManager audioManager;
	
	public SoundPlayer(Context context) {
		this.context = context;
		audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);  
		initSounds();
	}

	private void initSounds() {
		// Load the sounds
		     soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		     soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

		// pairs of {pool sound id, raw resource id}
		soundIds = new int[][] {
				{soundPool.load(context, ExtraIds.buttons, 1), ExtraIds.buttons},
				{soundPool.load(context, ExtraIds.left_down, 1), ExtraIds.left_down},
				{soundPool.load(context, ExtraIds.right_up, 1), ExtraIds.right_up},
		        {soundPool.load(context, ExtraIds.viewpager_switch, 1), ExtraIds.viewpager_switch}};
	}

	public void playSound(int soundId) {
        int correctId = 0;
        for (int i = 0; i < soundIds.length; i++) {
            // No break, so if a resource id appeared twice the last pair would win. An unknown id
            // leaves correctId at 0, and the check below then skips playback.
            if (soundId == soundIds[i][1]) {
                correctId = soundIds[i][0];
            }
        }
        // Is the sound loaded already?
		if (loaded && correctId != 0) {
			float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			float maxVolume = (float) audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Maps the stream volume to 0 to 1. For example, volume 5 of maximum 15 gives about
			// 0.33, which is used for both channels.
			float volume = actualVolume / maxVolume;
			// Play the sound with the correct volume
			soundPool.play(correctId, volume, volume, 2, 0, 1.0f);
		}
	}
	
	public void setSoundEnabled(boolean enabled) {
		if(enabled) {
			// Enabling sets the stream to three steps below its maximum. For example, a maximum of
			// 15 gives 12.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
	                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)-3,
	                AudioManager.FLAG_SHOW_UI);  
		} else {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
	                0,
	                AudioManager.FLAG_SHOW_UI);  
		}
	}
	
	public boolean isSoundEnabled() {
		return (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) ? false : true; 
	}


	/**
	 * Only ADJUST_RAISE and 0 have an effect, and 0 lowers the volume by one step. Any other
	 * value, including ADJUST_LOWER itself, does nothing.
	 */
	public void adjustVolume(int direction) {
		if(AudioManager.ADJUST_RAISE == direction) {
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	                AudioManager.ADJUST_RAISE,
	                AudioManager.FLAG_SHOW_UI);  
		} else if(0 == direction) {
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	                AudioManager.ADJUST_LOWER,
	                AudioManager.FLAG_SHOW_UI);  
		}
	}
}
