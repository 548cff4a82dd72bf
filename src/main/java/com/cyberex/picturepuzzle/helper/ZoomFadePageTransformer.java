/*
 * Shrinks and slightly fades ViewPager pages as they move off centre, and hides any page more than
 * one page width away.
 */
package com.cyberex.picturepuzzle.helper;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomFadePageTransformer implements ViewPager.PageTransformer {
	private static float minScale = 0.96f;
	private static float minAlpha = 0.9f;

	@SuppressLint("NewApi")
	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();
 
		if (position < -1) { // [-Infinity,-1)
			view.setAlpha(0);
 
		} else if (position <= 1) { // [-1, 1]
			// Scale falls from 1 at centre to minScale 0.96 once the position's absolute value
			// reaches 0.04. For example, position 0.02 gives scale 0.98 and alpha 0.9 + 0.02 /
			// 0.04 × 0.1 = 0.95.
			float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
			float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				view.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				view.setTranslationX(-horzMargin + vertMargin / 2);
			}
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
			view.setAlpha(minAlpha + (scaleFactor - minScale)
					/ (1 - minScale) * (1 - minAlpha));
 
		} else { // (1,+Infinity]
			view.setAlpha(0);
		}
	}
}
