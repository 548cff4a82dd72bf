package com.cyberex.picturepuzzle.helper;

import android.content.res.Resources;

public class DensityUtil {

	public static int dpToPx(int dp) {
		// Get the screen's density scale
		float scale = Resources.getSystem().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dp * scale + 0.5f);
	}

}
