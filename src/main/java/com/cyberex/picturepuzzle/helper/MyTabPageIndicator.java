/*
 * Tab indicator that ignores the filename passed to addTab and always hands the superclass one
 * fixed font asset name instead.
 */
package com.cyberex.picturepuzzle.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.TabPageIndicator;

public class MyTabPageIndicator extends TabPageIndicator {

	public MyTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	@Override
	public void addTab(final int index, final CharSequence text, final int iconResId, final String filename) {
		super.addTab(index, text, iconResId, "PatrickHandSC-Regular.ttf");
	} 

}
