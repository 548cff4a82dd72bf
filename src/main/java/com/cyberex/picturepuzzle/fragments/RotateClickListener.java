/*
 * Turns the preview picture a quarter turn on each click and keeps the running total in the
 * fragment's rotation.
 */
package com.cyberex.picturepuzzle.fragments;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class RotateClickListener implements View.OnClickListener {
	
	final LevelOverviewFragment fragment;
	RotateClickListener(LevelOverviewFragment frag) { this.fragment = frag; }

	@Override
	public void onClick(View v) {
		fragment.listener.onButtonPressed();
		// The total grows by 90 each time and never wraps, so five clicks give 450.
		fragment.rotation = fragment.rotation + 90;
		Matrix matrix = new Matrix();
		matrix.setRotate(90);
		
		// The rotated copy swaps the width and height, so 600x400 becomes 400x600.
		fragment.levelBitmap = Bitmap.createBitmap(fragment.levelBitmap, 0, 0, 
				fragment.levelBitmap.getWidth(), fragment.levelBitmap.getHeight(), matrix, true);

		fragment.refreshPreview();
	}

}
