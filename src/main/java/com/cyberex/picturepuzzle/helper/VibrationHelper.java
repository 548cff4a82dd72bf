package com.cyberex.picturepuzzle.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

public class VibrationHelper {

	private Context context;
	private Vibrator vibrator;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private final int vibrateDuration = 20;

	public VibrationHelper(Context context) {
		this.context = context;
		vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
		prefs = this.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
	    prefsEditor = prefs.edit();
	}

	/**
	 * Vibrates the device for a specified time period.<br />
	 * If duration equals 0, the default vibration time is used.
	 * 
	 * @param duration
	 */
	public void vibrate(int duration) {
		if(isVibrationOn()) {
			if(0 == duration) {
				// A duration of 0 uses the 20 ms default.
				vibrator.vibrate(vibrateDuration);
			} else {
				vibrator.vibrate(duration);
			}
		}
	}
	
	/**
	 * Switches vibration on or off depending on the parameter boolean.
	 * 
	 * @param isOn
	 */
	public void setVibrationOn(boolean isOn) {
		prefsEditor.putBoolean("Vibration_On", isOn);
	    // commit writes synchronously on the calling thread.
	    prefsEditor.commit();
	}
	
	/**
	 * 
	 * @return whether vibration is enabled or not
	 */
	public boolean isVibrationOn() {
		// Vibration is on by default until it has been switched off once.
		return prefs.getBoolean("Vibration_On", true);
	}
}
