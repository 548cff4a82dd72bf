/*
 * Confirm handler for leaving the game: for any button pressed, it sets RESULT_OK on the game
 * activity and finishes it.
 */
package com.cyberex.picturepuzzle;

import android.app.Activity;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final GameActivity activity;
	
	ExitConfirmListener(GameActivity anActivity) {
		activity = anActivity;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
