/*
 * Dialog button handler that cancels the dialog whichever button was pressed; onClick never reads
 * the stored GameActivity.
 */
package com.cyberex.picturepuzzle;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final GameActivity activity;
	
	DialogCancelListener(GameActivity anActivity) {
		activity = anActivity;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
