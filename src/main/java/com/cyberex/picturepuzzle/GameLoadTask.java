/*
 * Loads the two board bitmaps off the UI thread and hands them to the activity. Before loading, it
 * shows a non-cancelable progress dialog and puts one 200x200 black placeholder on both boards.
 * The background step calls the activity's loadPuzzleBitmaps. The result comes back on the UI
 * thread, where the dialog is closed and both boards are replaced.
 */
package com.cyberex.picturepuzzle;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;

import app.resource.StringIds;

/**
 * Task for loading the two bitmaps displayed on the game board
 */
class GameLoadTask extends AsyncTask<Void, Void, Bitmap[]> {

    private ProgressDialog progressDialog;

    final GameActivity activity;

    public GameLoadTask(GameActivity act) {
        this.activity = act;
        this.progressDialog = new ProgressDialog(activity);
    }


    protected void showBitmaps(Bitmap[] bitmaps) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Index 0 goes to the first board and index 1 to the second, so loadPuzzleBitmaps must
        // return at least two entries.
        activity.showBoards(bitmaps[0], bitmaps[1]);
    }
    @Override
    protected Bitmap[] doInBackground(Void... params) {
        return activity.loadPuzzleBitmaps();
    }

    @Override
    protected void onPostExecute(Bitmap[] result) {
        showBitmaps(result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage(activity.getResources().getString(StringIds.loading_progress));
        progressDialog.show();
        progressDialog.setCancelable(false);

        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(200, 200, conf);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.BLACK);
        activity.showBoards(bmp, bmp);
    }
}
