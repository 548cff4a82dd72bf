/*
 * Dialog button handler that dismisses the dialog only for the neutral button; any other which
 * value falls through the switch and does nothing here.
 */
package com.cyberex.picturepuzzle;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final GameActivity activity;
	
	DialogDismissListener(GameActivity anActivity) {
		activity = anActivity;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEUTRAL:
			dialog.dismiss();
			break;
		}
	}
}
