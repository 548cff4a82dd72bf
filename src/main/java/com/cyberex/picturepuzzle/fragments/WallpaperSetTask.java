package com.cyberex.picturepuzzle.fragments;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.AsyncTask;

import java.io.IOException;

import app.resource.StringIds;

import com.cyberex.picturepuzzle.helper.BitmapLoader;

/**
 * Task for setting the current image as wallpaper
 */


class WallpaperSetTask extends AsyncTask<Void, Void, Void> {
    private ProgressDialog progressDialog;

    final LevelOverviewFragment fragment;
    public WallpaperSetTask(LevelOverviewFragment f) {
        this.fragment = f;
        this.progressDialog = new ProgressDialog(this.fragment.getActivity());
    }

    /**
     * Method for creating a bitmap (scaled to the screen resolution)
     * and setting it as wallpaper
     * @param params No arguments
     * @return Null, because no result is needed.
     */
    protected Void setWallpaper (Void... params) {
		
		// Create a wallpaperManager
		WallpaperManager wpm =  WallpaperManager.getInstance(fragment.getActivity());
		
		Bitmap linkBitmap = null;
    	BitmapLoader loader = new BitmapLoader(fragment.getActivity());
        // The image is loaded afresh from its source, so the preview's rotation does not carry
        // over to the wallpaper.
        loader.setMaxSize(800);
        
        if (fragment.sourceKind == 3){
        	linkBitmap = loader.decodeResource(fragment.imageResId, fragment.getActivity());
        } else {
        	linkBitmap = loader.loadFromUri(fragment.imageUri, fragment.getActivity());
        }
        
        // If loading yields null, nothing is set, and the dialog still closes in onPostExecute.
        if (linkBitmap != null) {
			try {
				
				int minimumHeight = wpm.getDesiredMinimumHeight();
				int minimumWidth = wpm.getDesiredMinimumWidth();
				
				// Create a scaled bitmap with the screen resolution
				Bitmap screen = Bitmap.createScaledBitmap(linkBitmap, minimumWidth, minimumHeight, true);
				
				// Calculate the new position of the linked bitmap and center it
				int offset = (minimumWidth - minimumHeight) / 2;
				RectF dest = new RectF(offset, 0, minimumHeight + offset, minimumHeight);
	        
				// Create the Canvas and draw the scaled linked bitmap to it
				Canvas wallpaperCanvas = new Canvas(screen);
				// The black fill covers the stretched copy, so only the square image on black
				// stays visible.
				wallpaperCanvas.drawColor(Color.BLACK);
				wallpaperCanvas.drawBitmap(linkBitmap, null, dest, null);
	    	
	    	// Needs the wallpaper permission. An IOException is only printed, and the task still
	    	// finishes normally.
	    	wpm.setBitmap(screen);
	    	
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
		
		return null;
	}
    
    /**
     * Method, that gets executed once the wallpaper got set.
     * It removes the dialog.
     * @param result Null, because no result is needed.
     */
    protected void onWallpaperSet (Void result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

	@Override
	protected Void doInBackground(Void... params) {
		return setWallpaper(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onWallpaperSet (result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage(this.fragment.getResources().getString(StringIds.wallpaper_set_progress));
        progressDialog.show();
        progressDialog.setCancelable(false);
	}
}
