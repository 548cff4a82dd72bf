package com.cyberex.picturepuzzle;

/**
 * Ticks every 100 ms. Ten ticks add one second and update the timer text.
 */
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
		final long start = System.currentTimeMillis();
		activity.millisecondsPassed++;
		if (activity.millisecondsPassed == 10) {
			activity.secondsPassed++;
			activity.timerText.setText(activity
					.formatTime(activity.secondsPassed));
			activity.millisecondsPassed = 0;
		}
		activity.handler.postAtTime(this, start);
		activity.handler.postDelayed(activity.timerRunnable, 100);
	}
}
