/*
 * Timer tick run on the activity's handler: each run counts one tenth, and every tenth run adds a
 * second, shows it, and reposts 100 ms later.
 */
package com.cyberex.picturepuzzle;

import android.os.SystemClock;

class ElapsedTimeRunnable implements Runnable {
	final GameActivity activity;
	
	ElapsedTimeRunnable(GameActivity anActivity) {
		activity = anActivity;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		final long start = SystemClock.uptimeMillis();
		activity.tenthsPassed++;
		if (activity.tenthsPassed == 10) {
			activity.secondsPassed++;
			activity.timerText.setText(activity
					.formatTime(activity.secondsPassed));
			activity.tenthsPassed = 0;
		}
		activity.handler.postAtTime(this, start + 100);
	}
}
