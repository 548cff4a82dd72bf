/*
 * Loads the level picture for LevelOverviewFragment in the background and stores it in the
 * fragment's levelBitmap. onPreExecute shows a non-cancelable dialog and previews a 200x200 black
 * placeholder. doInBackground decodes a bundled resource when sourceKind is 3 and otherwise reads
 * imageUri, with a BitmapLoader max size of 600. onPostExecute closes the dialog and redraws the
 * preview.
 */
package com.cyberex.picturepuzzle.fragments;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;

import app.resource.StringIds;

import com.cyberex.picturepuzzle.helper.BitmapLoader;

/**
 * Task for loading the image for the puzzle in a way, 
 * that doesn't slow the UI down
 *
 */

class LevelImageLoadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Package-visible so the fragment's onDestroyView can dismiss it directly.
     */
    ProgressDialog progressDialog;

    final LevelOverviewFragment fragment;
    public LevelImageLoadTask(LevelOverviewFragment fr) {
        this.fragment = fr;
        this.progressDialog = new ProgressDialog(this.fragment.getActivity());
    }

    protected Void loadLevelImage (Void... args) {
    	
    	BitmapLoader loader = new BitmapLoader(fragment.getActivity());
        loader.setMaxSize(600);
        
        // If loading gives null, the field stays null and refreshPreview draws nothing, because it
        // checks for null.
        fragment.levelBitmap = null;
        
        if (fragment.sourceKind == 3){
        	fragment.levelBitmap = loader.decodeResource(fragment.imageResId, fragment.getActivity());
        } else {
        	fragment.levelBitmap = loader.loadFromUri(fragment.imageUri, fragment.getActivity());
        }
		return null;
	}
    
    protected void finishLoading (Void result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        fragment.refreshPreview();
    }
    
    protected void updateProgress (Void... args) {
    	super.onProgressUpdate(args);
    }
    
    @Override
    protected void onPostExecute(Void result) {
    	finishLoading(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(this.fragment.getResources().getString(StringIds.loading_progress));
        progressDialog.show();
        progressDialog.setCancelable(false);
        
    	Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        fragment.levelBitmap = Bitmap.createBitmap(200, 200, conf);
        Canvas canvas = new Canvas(fragment.levelBitmap);
        canvas.drawColor(Color.BLACK);
        fragment.refreshPreview();
    }

	@Override
	protected Void doInBackground(Void... params) {
		return loadLevelImage(params);
	}
	
	@Override
	protected void onProgressUpdate(Void... args) {
		updateProgress (args);
	}
}
