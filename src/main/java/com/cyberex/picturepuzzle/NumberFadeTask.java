package com.cyberex.picturepuzzle;

import android.os.AsyncTask;

import app.resource.DrawableResources;

/**
 * Fades the tile numbers from alpha 255 down to 1 over 255 steps of 74 ms, about 18.9 s, then
 * hides them.
 */
class NumberFadeTask extends AsyncTask<Void, Integer, Void> {
	int delay;
	final GameActivity activity;

	NumberFadeTask(GameActivity aGameActivity) {
		super();
		activity = aGameActivity;
	}

	Void runFade(final Void... params) {
		for (int i = 0; i < 255; i++) {
			// On cancel, onCancelled hides the numbers on the UI thread. After a cancel,
			// AsyncTask does not call onPostExecute, so the button is not re-enabled.
			if (isCancelled()) {
				break;
			}

			try {
				publishProgress(i);
				Thread.sleep(delay);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	void onFadeDone(final Void result) {
		activity.gameView.hideNumbers();
		// The button is re-enabled only while switches remain. At 0 it stays grey and disabled.
		if (activity.numbersSwitchCount != 0) {
			activity.numbersSwitchImage
					.setImageResource(DrawableResources.number_toggle);
			activity.numbersSwitchImage.setEnabled(true);
		}
	}

	void applyFadeProgress(final Integer... values) {
		// Progress that arrives after a cancel is dropped, so it does not undo the alpha 0 set on
		// cancel.
		if (!isCancelled()) {
			activity.gameView.setNumberAlpha(255 - values[0]);
		}
		super.onProgressUpdate(values);
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Void doInBackground(final Void... params) {
		return runFade(params);
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(final Void result) {
		onFadeDone(result);
	}

	/**
	 * Runs on the UI thread after a cancel: the numbers are set to alpha 0 and hidden at once.
	 */
	@Override
	protected void onCancelled() {
		activity.gameView.setNumberAlpha(0);
		activity.gameView.hideNumbers();
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		delay = 74;
	}

	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected void onProgressUpdate(final Integer... values) {
		applyFadeProgress(values);
	}
}
