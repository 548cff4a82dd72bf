/*
 * Plays the end-of-level transition, then opens the result screen. doInBackground sleeps in steps
 * and publishes a falling alpha, which onProgressUpdate applies to the game view's grid lines on
 * the UI thread. onPostExecute then starts ResultActivity with request code 103, passing moves,
 * time, mode, image, difficulty, level, episode and rotation from GameActivity. onPreExecute must
 * set delay before the loop reads it.
 */
package com.cyberex.picturepuzzle;

import android.content.Intent;
import android.os.AsyncTask;

class ResultTransitionTask extends AsyncTask<Void, Integer, Void> {
	int delay;
	final GameActivity activity;

	ResultTransitionTask(GameActivity anActivity) {
		super();
		activity = anActivity;
	}

	Void runTransition(final Void... params) {
		// 255 steps publish 254 down to 0, each after a 10 ms sleep, so the lines fade to alpha 0
		// over about 2.55 s before the extra 2 s pause.
		for (int i = 0; i < 255; i++) {
			try {
				Thread.sleep(delay);
				publishProgress(254 - i);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
		}

		// short pause before opening the result screen
		try {
			Thread.sleep(2000);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	void startResultActivity(final Void result) {
		final Intent resultActivity = new Intent(activity, ResultActivity.class);
		resultActivity.putExtra("MovesCount", activity.movesCount);
		resultActivity.putExtra("Mode", activity.mode);
		resultActivity.putExtra("secondsPassed", activity.secondsPassed);
		resultActivity.putExtra("mImageCaptureUri", activity.imageUri);
		resultActivity.putExtra("drawableId", activity.imageId);
		resultActivity.putExtra("Difficulty", activity.difficulty);
		resultActivity.putExtra("CurrentLevel", activity.currentLevel);
		resultActivity.putExtra("CurrentEpisode", activity.currentEpisode);
		resultActivity.putExtra("mRotation", activity.rotation);
		activity.startActivityForResult(resultActivity, 103);
	}

	void setProgressAlpha(final Integer... values) {
		activity.gameView.setLinesAlpha(values[0]);
		super.onProgressUpdate(values);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
	 */
	@Override
	protected Void doInBackground(Void... params) {
		return runTransition(params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Void result) {
		startResultActivity(result);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		delay = 10;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected void onProgressUpdate(final Integer... values) {
		setProgressAlpha(values);
	}
}
