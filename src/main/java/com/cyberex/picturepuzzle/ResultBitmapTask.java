/*
 * Loads the result picture on a background thread while a non-cancellable progress dialog is
 * shown. onPreExecute puts a black 200 by 200 placeholder into the activity's resultBitmap and
 * previews it. doInBackground then fills resultBitmap with the real image. onPostExecute closes
 * the dialog and previews again.
 */
package com.cyberex.picturepuzzle;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;

import app.resource.StringIds;

class ResultBitmapTask extends AsyncTask<Void,Void,Void> {

	final ResultActivity activity;
	/**
	 * Created with the task, so ResultActivity.onDestroy can dismiss it at any point.
	 */
	ProgressDialog progressDialog;
    
    public ResultBitmapTask(ResultActivity activity) {
    	this.activity = activity;
    	progressDialog = new ProgressDialog(activity);
	}
    
    protected Void prepareBitmap(Void... params) {
        
    	com.cyberex.picturepuzzle.helper.BitmapLoader bitmapLoader = new com.cyberex.picturepuzzle.helper.BitmapLoader(activity);
        bitmapLoader.setMaxSize(700);
        // Cleared first, so a load that yields nothing leaves null and showPreview keeps the
        // placeholder board.
        activity.resultBitmap = null;



        // Mode 3 decodes the drawable resource, and other modes read the image URI; both loads are
        // capped at size 700.
        if (activity.mode == 3)
        	activity.resultBitmap = bitmapLoader.decodeResource(activity.drawableId, activity);
        else
        	activity.resultBitmap = bitmapLoader.loadFromUri(activity.imageUri, activity);

        return null;
    }
    
    protected void finishLoading(Void result) {
        // DISMISS PROGRESS
        if (progressDialog.isShowing()) {
        	progressDialog.dismiss();
        }
        // Set Bitmap to gameview
        activity.showPreview();
    }
    
    protected void updateProgress(Void... values) {
        // Calls the superclass method directly, because calling the overridden onProgressUpdate
        // would loop back here.
        super.onProgressUpdate(values);
    }
    
    @Override
	protected void onPreExecute(){
    	//SHOW PROGRESS
 	   	progressDialog.setMessage(activity.getResources().getString(StringIds.loading_progress));
        progressDialog.show(); 
        progressDialog.setCancelable(false);
        
        // Preview image
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        activity.resultBitmap = Bitmap.createBitmap(200, 200, conf);
        Canvas canvas = new Canvas(activity.resultBitmap);
        canvas.drawColor(Color.BLACK);

        activity.showPreview();
 	}

	@Override
	protected Void doInBackground(Void... params) {
		return prepareBitmap(params);
	}

	@Override
	protected void onPostExecute(Void result){
		finishLoading(result);
	}
	
	@Override
	protected void onProgressUpdate(Void... values) {
		updateProgress(values);
		
	}
}
