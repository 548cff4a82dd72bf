/*
 * Plays a level end to end from the main menu. AsyncTask runnables are collected in tasks and run
 * only by runTasks, so each load or transition happens at a chosen point. openGame starts the
 * first level of page 0, and backOnMenu hands the game's result back through the menu's lifecycle.
 * Pause and result screens are built from the intents the game asked for; one button is clicked
 * and its result code is fed back to the game.
 */
package com.cyberex.picturepuzzle;

import static app.resource.ViewIds.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import app.resource.DrawableResources;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameScreenTest {
	private final List<Runnable> tasks = new ArrayList<>();
	ActivityController<BaseActivity> menu;
	BaseActivity base;
	Intent play;
	GameActivity game;

	@Before
	public void startMenu() {
		// Every AsyncTask the screens start is queued here instead of running.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		menu = Robolectric.buildActivity(BaseActivity.class).setup();
		base = menu.get();
		idle(5000);
	}

	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	void runTasks() {
		// A task may queue another, so the loop runs until none is left; the idle afterwards
		// delivers what the tasks posted to the main thread.
		while (!tasks.isEmpty())
			tasks.remove(0).run();
		idle(100);
	}

	ViewGroup thumb(int level) {
		return MenuJobsTest.cell(base, 0, level);
	}

	/** The first Space level chosen and played from the menu, which goes to the background. */
	void openGame() {
		MenuJobsTest.tap(base, 0, 0);
		idle(3000);
		runTasks();
		base.findViewById(Button_play).performClick();
		idle(3000);
		// The game is built from the very intent the menu sent, so its extras are exactly what
		// Play chose.
		play = shadowOf(base).getNextStartedActivityForResult().intent;
		menu.pause().stop();
		game = Robolectric.buildActivity(GameActivity.class, play).setup().get();
		runTasks();
	}

	void backOnMenu(int resultCode) {
		idle(100);
		assertTrue(game.isFinishing());
		assertEquals(resultCode, shadowOf(game).getResultCode());
		// The menu is restarted before the result reaches it, as when a child screen closes.
		menu.restart();
		shadowOf(base).receiveResult(play, resultCode, null);
		menu.resume();
		idle(3000);
		runTasks();
		assertEquals(View.VISIBLE, base.findViewById(layout_main_menu).getVisibility());
	}

	/** The screen the game asked for, its button clicked and its answer handed back. */
	<T extends Activity> T answer(IntentForResult asked, Class<T> screen, int button) {
		assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, asked.intent).setup().get();
		runTasks();
		activity.findViewById(button).performClick();
		assertTrue(activity.isFinishing());
		// The game receives the child's result code as if the child had finished.
		shadowOf(game).receiveResult(asked.intent, shadowOf(activity).getResultCode(), null);
		return activity;
	}

	/** Pause, the timer standing while the pause screen is up. */
	void pause(int button) {
		// Reading the time first shows that the clock stands for 2 s while the pause screen is up.
		String time = text(game, timer_text);
		game.findViewById(exit_image).performClick();
		IntentForResult asked = shadowOf(game).getNextStartedActivityForResult();
		idle(2000);
		assertEquals(time, text(game, timer_text));
		answer(asked, PauseActivity.class, button);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	void tap(int cell) {
		// The level opened here is 3 x 3, so each cell is a third of the width and taps hit its
		// centre.
		float size = game.gameView.getWidth() / 3f;
		GameScreenRulesTest.touch(game.gameView, (cell % 3 + .5f) * size, (cell / 3 + .5f) * size);
	}

	int[] board() {
		return Arrays.copyOf(game.gameView.getm5x5(), 9);
	}

	static Bitmap shot(View v) {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return b;
	}

	@Test
	public void tapsMoveAndCountAndSolvingStoresTheMedalAndShowsTheResult() {
		openGame();
		// The shuffle holds each tile once plus the blank, and it differs from the solved order.
		int[] shuffled = board(), solved = {0, 1, 2, 3, 4, 5, 6, 7, 99}, sorted = board();
		Arrays.sort(sorted);
		assertTrue(Arrays.equals(solved, sorted) && !Arrays.equals(solved, shuffled));
		// Tapping cell 7 moves its tile into 8, so the shuffle left the blank in the last cell.
		tap(7);
		assertEquals(shuffled[7], board()[8]);
		assertEquals(99, board()[7]);
		assertEquals("1", text(game, moves_text));
		// The clock runs after the first move: 1050 ms later it reads 0:01.
		idle(1050);
		assertEquals("0:01", text(game, timer_text));
		// the ticks queue nothing beyond the next one
		assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() < SystemClock.uptimeMillis() + 60000);
		// A tap beside the board moves nothing, and the count stays at 1.
		GameScreenRulesTest.touch(game.gameView, game.gameView.getWidth() + 10, 10);
		assertEquals("1", text(game, moves_text));

		// Only tile 7 is out of place, so tapping 8 slides it back and solves the board.
		int[] nearlySolved = Arrays.copyOf(solved, 25);
		nearlySolved[7] = 99;
		nearlySolved[8] = 7;
		game.gameView.setm5x5(nearlySolved);
		tap(8);
		assertEquals("2", text(game, moves_text));
		SharedPreferences prefs = base.getSharedPreferences("MyPrefsFile", 0);
		// 1 second and 2 moves meet both targets, giving 3 + 1 + 1 = 5, and the next level,
		// hubble09, is unlocked.
		assertEquals(5, prefs.getInt("MEDAL_UNLOCKED_KEYearth", 0));
		assertTrue(prefs.getBoolean("LEVEL_UNLOCKED_KEYhubble09", false));
		runTasks();
		IntentForResult result = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(2, result.intent.getIntExtra("MovesCount", 0));
		assertEquals(1, result.intent.getIntExtra("secondsPassed", 0));

		// Play again answers 204, which starts a new shuffle with the move count back at 0.
		ResultActivity screen = answer(result, ResultActivity.class, Button_PlayAgain);
		assertEquals("1 second", text(screen, textView_time_value));
		assertEquals("2", text(screen, textView_moves_value));
		runTasks();
		assertEquals("0", text(game, moves_text));
		assertFalse(Arrays.equals(solved, board()));

		// The back button answers 202, and the game passes it on and closes onto the menu.
		answer(result, ResultActivity.class, imageButton_back);
		backOnMenu(202);
		ImageView medal = (ImageView) thumb(0).getChildAt(1);
		// Medal 5 shows as gold on the first thumbnail; the second thumbnail now has no medal
		// image and takes clicks.
		assertEquals(DrawableResources.medal_gold, shadowOf(medal.getDrawable()).getCreatedFromResId());
		assertEquals(1, thumb(1).getChildCount());
		assertTrue(((ViewGroup) thumb(1).getChildAt(0)).getChildAt(0).hasOnClickListeners());
	}

	@Test
	public void numbersPauseRestartQuitAndBack() {
		openGame();
		Bitmap plain = shot(game.gameView);
		// Showing the numbers spends one of the three toggles and changes the drawing.
		game.findViewById(numbers_switch_image).performClick();
		assertEquals("2", text(game, numbers_switch_count_text));
		assertFalse(plain.sameAs(shot(game.gameView)));

		tap(7);
		// Continue resumes the clock because a move was already made.
		pause(button_continue);
		idle(1050);
		assertEquals("0:01", text(game, timer_text));
		// Restart answers 203: moves, time and toggles reset at once, and the next task run brings
		// a new shuffle with the blank last.
		pause(button_restart);
		assertEquals("0", text(game, moves_text));
		assertEquals("0:00", text(game, timer_text));
		assertEquals("3", text(game, numbers_switch_count_text));
		runTasks();
		assertEquals(99, board()[8]);
		pause(button_exit);
		backOnMenu(202);

		openGame();
		// The back key asks before quitting, and its Exit closes the game with RESULT_OK rather
		// than 202.
		SettingsJobsTest.key(game, KeyEvent.KEYCODE_BACK);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit this game?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		backOnMenu(Activity.RESULT_OK);
	}
}
