/*
 * Stand-in for the ad service's banner view. The ad service is not rebuilt here: the banner is an
 * empty view in which no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, where the library's banner view is a ViewGroup.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad service answers, so nothing is shown. */
	public void loadAd(AdRequest request) {
	}
}
