/*
 * Click handler for the rate button. After feedback it opens the store page for this app's own
 * package name through a view intent.
 */
package com.cyberex.picturepuzzle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.resource.ExtraIds;

class RateAppListener implements View.OnClickListener {

	final SettingsActivity activity;
	
	RateAppListener(SettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.vibrationHelper.vibrate(0);
        activity.soundHelper.playSound(ExtraIds.buttons);
    	
    	Intent intent = null;
        String locUri= null;

        String packageName = activity.getApplicationContext().getPackageName();
        
        // A package name containing the tested substring gets an http store page; any other name
        // gets a details URI whose id is the package name unchanged.
        if (packageName.contains("amazon")) {
           locUri = "http://www.amazon.com/gp/mas/dl/android?p="+packageName;
           intent = new Intent(Intent.ACTION_VIEW, Uri.parse(locUri));
        } else {
           // The sam: scheme is chosen only when the store manager package checked here is
           // installed; otherwise market: is used.
           if(activity.isPackageInstalled("com.slideme.sam.manager"))
              locUri = "sam://details?id="+packageName;
           else
              locUri = "market://details?id="+packageName;
           intent = new Intent(Intent.ACTION_VIEW, Uri.parse(locUri));
        }

        // When no app can handle the URI, the exception is dropped and the click has no further
        // effect.
        try {
              if(intent!=null)activity.startActivity(intent);
           } catch (ActivityNotFoundException anfe) {
        }
	}
}
