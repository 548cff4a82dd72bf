/*
 * Checks GameView's shuffle and touch rules and ResultActivity's time text and dialog. The result
 * tests install an executor that drops every task, so the result picture never loads while the
 * screen is checked.
 */
package com.cyberex.picturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.TextView;
import app.resource.ViewIds;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GameScreenRulesTest {

	/** A tap (DOWN, UP) at a pixel, as a finger gives it. */
	static void touch(GameView v, float x, float y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void everyShuffleIsSolvable() {
		GameView view = new GameView(RuntimeEnvironment.getApplication(), null);
		Bitmap picture = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		for (int n = 3; n <= 5; n++) {
			view.setDifficulty(n);
			for (int round = 0; round < 300; round++) {
				view.splitBitmap(picture);
				// The sorted copy proves that tiles 0 .. n*n-2 and one 99 each appear exactly
				// once.
				int[] cells = Arrays.copyOf(view.getm5x5(), n * n), tiles = cells.clone();
				int blank = -1, inversions = 0;
				for (int i = 0; i < n * n; i++) {
					// The blank is skipped as the left member of a pair; as the right member it
					// never counts, since 99 exceeds every tile.
					if (cells[i] == 99)
						blank = i;
					else
						for (int j = i + 1; j < n * n; j++)
							inversions += cells[j] < cells[i] ? 1 : 0;
				}
				Arrays.sort(tiles);
				for (int i = 0; i < n * n; i++)
					assertEquals(i < n * n - 1 ? i : 99, tiles[i]);
				// odd width: even inversions; even width: inversions plus the blank's rows from the bottom
				int parity = inversions + (n % 2 == 0 ? n - 1 - blank / n : 0);
				// For n 4 with the blank in row 2 the row term is 1, so the inversions must then
				// be odd.
				assertEquals(Arrays.toString(cells), 0, parity % 2);
			}
		}
	}

	@Test
	public void aTouchSelectsTheCellUnderIt() {
		GameView view = new GameView(RuntimeEnvironment.getApplication(), null);
		view.setDifficulty(4);
		// 400 px over 4 columns gives 100-pixel cells; offsets 0, 50 and 99 hit each cell's first,
		// middle and last pixel.
		view.layout(0, 0, 400, 400);
		for (int cell = 0; cell < 16; cell++) {
			for (int at : new int[] {0, 50, 99}) {
				touch(view, cell % 4 * 100 + at, cell / 4 * 100 + at);
				assertEquals(cell, view.getSelection());
			}
		}
		// A touch past the right edge gives selection -1, and a disabled view selects nothing
		// either.
		touch(view, 450, 50);
		assertEquals(-1, view.getSelection());
		view.setEnabled(false);
		touch(view, 150, 150);
		assertEquals(-1, view.getSelection());
	}

	@Test
	public void resultTellsTheTimeInWords() {
		// The dropped background task leaves only the time text, taken from the intent's
		// secondsPassed, to check.
		ShadowPausedAsyncTask.overrideExecutor(task -> {});
		// Each unit is singular or plural, and zero seconds are left out: 125 gives 2 minutes 5
		// seconds, 120 gives 2 minutes.
		Object[][] times = {{1, "1 second"}, {45, "45 seconds"}, {60, "1 minute"}, {120, "2 minutes"},
				{125, "2 minutes 5 seconds"}, {61, "1 minute 1 second"}};
		for (Object[] t : times) {
			Intent intent = new Intent().putExtra("secondsPassed", (int) t[0]).putExtra("Difficulty", 3);
			ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
			assertEquals(t[1], ((TextView) screen.findViewById(ViewIds.textView_time_value)).getText().toString());
		}
	}

	@Test
	public void resultLeftWhileItsPictureLoadsClosesTheProgressDialog() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {});
		Intent intent = new Intent().putExtra("secondsPassed", 5).putExtra("Difficulty", 3);
		ActivityController<ResultActivity> screen = Robolectric.buildActivity(ResultActivity.class, intent).setup();
		// The load never finishes, so its progress dialog is still up when the screen is
		// destroyed.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		screen.pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
