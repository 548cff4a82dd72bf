package com.cyberex.picturepuzzle.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.h;

public class MyTabPageIndicator extends h {

	public MyTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	@Override
	public void a(final int index, final CharSequence text, final int iconResId, final String filename) {
		// The filename argument is ignored; every tab is given this font file instead.
		super.a(index, text, iconResId, "PatrickHandSC-Regular.ttf");
	} 

}
