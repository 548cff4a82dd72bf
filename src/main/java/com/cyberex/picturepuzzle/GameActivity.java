/*
 * Runs one sliding-picture game. The picture is loaded on a worker thread, turned by rotation, and
 * handed to the board and preview GameViews to split into tiles. A move slides tiles through a
 * padded 7 x 7 copy: extractBoard, then slideTiles, then fillBoard. A main-looper Handler drives
 * the elapsed-time ticks; they stand during pauses and dialogs and resume only once a move has
 * been made in an unsolved game. Solving cancels the number fade, drops the cell listener, stores
 * unlock and medal progress in mode 3, and starts the result transition. The pause and result
 * screens answer through onActivityResult, which restarts, quits or resumes.
 */
package com.cyberex.picturepuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.resource.AnimResources;
import app.resource.DrawableResources;
import app.resource.ExtraIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import com.cyberex.picturepuzzle.helper.BitmapLoader;
import com.cyberex.picturepuzzle.helper.EpisodeLibrary;
import com.cyberex.picturepuzzle.helper.SoundPlayer;
import com.cyberex.picturepuzzle.helper.VibrationHelper;

import java.util.Arrays;

/**
 * The puzzle screen. The board is worked on in a 7 x 7 copy whose border (100) stops every search
 * for the blank (99): cell i of a cols x cols board lies at (i / cols + 1) * 7 + i % cols + 1.
 */
public class GameActivity extends Activity {

	/**
	 * Indexed together with STEPS: entry d names the direction whose step in the 7-wide copy is
	 * STEPS[d]. slideTiles maps a name back to its step by this index, so the two arrays must keep
	 * the same order.
	 */
	private static final String[] DIRECTIONS = {"rechts", "links", "unten", "oben"};
	/**
	 * Steps of ±1 move one column and ±7 one row of the 7 x 7 copy.
	 */
	private static final int[] STEPS = {1, -1, 7, -7};

	GameView gameView;
	private GameView previewView;
	TextView movesText;
	TextView timerText;
	private TextView numbersSwitchCountText;
	ImageView exitImage;
	View numberSwitchLayout;
	ImageView numbersSwitchImage;
	VibrationHelper vibrationHelper;
	SoundPlayer soundHelper;

	/**
	 * The flat cols x cols board that isSolved reads: solved means tiles 0 .. cols*cols-2 in
	 * reading order and 99 in the last cell.
	 */
	int[] board;
	/**
	 * Set by slideTiles whenever tiles actually moved; nothing in this class clears it.
	 */
	boolean moved;
	int movesCount;
	boolean timerRunning;
	/**
	 * Bound to the main looper, so the timer runnable runs on the UI thread; startTimer and
	 * stopTimer only add and remove this one runnable.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	final ElapsedTimeRunnable timerRunnable = new ElapsedTimeRunnable(this);
	int tenthsPassed;
	int secondsPassed;
	int numbersSwitchCount;
	NumberFadeTask numberFadeTask;

	int mode;
	Uri imageUri;
	int imageId;
	int difficulty;
	int rotation;
	int currentEpisode;
	int currentLevel;
	/**
	 * In seconds: formatTime shows it and medal compares it with secondsPassed.
	 */
	int timeLimit;
	int movesTarget;

	/**
	 * Maps a flat cell into the padded copy, one row and one column in from its edge. For cols 3,
	 * cell 2 (row 0, column 2) goes to 1*7+3 = 10 and cell 3 to 2*7+1 = 15. cols must be at most 5
	 * so that a ring of 100 remains on every side.
	 */
	private static int inner(int cell, int cols) {
		return (cell / cols + 1) * 7 + cell % cols + 1;
	}

	int[] extractBoard(int[] tmp, int[] board, int cols) {
		// Every entry not overwritten below stays 100, so the ring and the unused rows and columns
		// of smaller boards all stop searches; tmp needs at least 49 entries.
		Arrays.fill(tmp, 100);
		for (int i = 0; i < cols * cols; i++)
			tmp[inner(i, cols)] = board[i];
		return tmp;
	}

	/**
	 * Inverse of extractBoard: copies the inner cells back into the first cols*cols entries of
	 * board and leaves any later entries as they are.
	 */
	int[] fillBoard(int[] tmp, int[] board, int cols) {
		for (int i = 0; i < cols * cols; i++)
			board[i] = tmp[inner(i, cols)];
		return board;
	}

	/**
	 * {direction, count}: where the blank lies from the cell, and how many tiles move; a cell out
	 * of line with the blank gives {"keine", "0"}.
	 */
	String[] findBlankDirection(int[] tmp, int cell, int cols) {
		for (int d = 0; d < STEPS.length; d++) {
			// Walks from the cell in one direction until it meets a 100. n counts the tiles that
			// would move, the cell itself included, so a blank two cells away gives 2. A row's end
			// meets 100 before the next row starts, so cells that are neighbours only by index,
			// such as 4 and 5 on a 5-wide board, never find each other.
			for (int n = 1, p = inner(cell, cols) + STEPS[d]; tmp[p] != 100; n++, p += STEPS[d]) {
				if (tmp[p] == 99)
					return new String[] {DIRECTIONS[d], String.valueOf(n)};
			}
		}
		return new String[] {"keine", "0"};
	}

	int[] slideTiles(int[] tmp, int cell, int cols) {
		String[] direction = findBlankDirection(tmp, cell, cols);
		int count = Integer.parseInt(direction[1]);
		if (count > 0) {
			// Recovers the step from the direction name's index in DIRECTIONS.
			int step = STEPS[Arrays.asList(DIRECTIONS).indexOf(direction[0])];
			// p starts on the blank. For count 3 and step 1, the loop copies p-1 into p three
			// times while walking back, so three tiles shift one place toward the blank. p then
			// ends on the tapped cell, which takes the 99.
			int p = inner(cell, cols) + count * step;
			for (int i = 0; i < count; i++, p -= step)
				tmp[p] = tmp[p - step];
			tmp[p] = 99;
			moved = true;
			// Steps +1 and -7 play right_up; -1 and +7 play left_down.
			soundHelper.playSound((step == 1 || step == -7) ? ExtraIds.right_up : ExtraIds.left_down);
		}
		return tmp;
	}

	boolean isSolved(int cols) {
		// Reads only the first cols*cols entries, so padding after them, as in 25-cell boards, is
		// ignored.
		for (int i = 0; i < cols * cols - 1; i++) {
			if (board[i] != i)
				return false;
		}
		return board[cols * cols - 1] == 99;
	}

	void startTimer() {
		// Removing first keeps a single pending tick even if startTimer runs twice in a row; the
		// first tick comes 100 ms later.
		handler.removeCallbacks(timerRunnable);
		handler.postDelayed(timerRunnable, 100);
		timerRunning = true;
	}

	void stopTimer() {
		handler.removeCallbacks(timerRunnable);
		timerRunning = false;
	}

	/**
	 * Goes on after a pause or a cancelled dialog only in a game that has started and is not
	 * solved.
	 */
	private void resumeTimer() {
		if (movesCount > 0 && !isSolved(difficulty))
			startTimer();
	}

	String formatTime(int seconds) {
		// Minutes, then zero-padded seconds: 125 gives 2:05 and 0 gives 0:00.
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}

	void setNumbersSwitchCount(int count) {
		numbersSwitchCountText.setText(String.valueOf(count));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	void executeTask(AsyncTask task, Void[] params) {
		// Uses the shared thread pool rather than AsyncTask's default serial executor, so tasks
		// started here may overlap.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	/**
	 * Runs on GameLoadTask's worker thread. Both elements are null if the picture can't be loaded.
	 */
	Bitmap[] loadPuzzleBitmaps() {
		BitmapLoader loader = new BitmapLoader(this);
		// Mode 3 decodes resource imageId; every other mode reads imageUri.
		Bitmap picture = (mode == 3) ? loader.decodeResource(imageId, this)
				: loader.loadFromUri(imageUri, this);
		if (picture != null) {
			// Turns the picture by rotation degrees. createBitmap with the matrix returns a new,
			// filtered bitmap sized to the turned picture.
			Matrix matrix = new Matrix();
			matrix.setRotate(rotation);
			picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(),
					matrix, true);
		}
		// The same bitmap object goes to the board and to the preview.
		return new Bitmap[] {picture, picture};
	}

	void showBoards(Bitmap boardBitmap, Bitmap previewBitmap) {
		// A picture that failed to load closes the screen with RESULT_CANCELED before any view is
		// touched.
		if (boardBitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		gameView.setDifficulty(difficulty);
		gameView.setPreviewFlag(false);
		gameView.splitBitmap(boardBitmap);
		gameView.updateLayout(gameView.getWidth(), gameView.getHeight());
		previewView.setDifficulty(difficulty);
		previewView.setPreviewFlag(true);
		previewView.splitBitmap(previewBitmap);
		previewView.updateLayout(previewView.getWidth(), previewView.getHeight());
	}

	/**
	 * 3 for solved, one more for each of the time limit and the moves target that was met.
	 */
	int medal(int storedMedal) {
		// Take timeLimit 50 and movesTarget 40: 50 s and 41 moves give 3+1+0 = 4. Math.max keeps a
		// stored 5 at 5, so replaying never lowers a medal.
		return Math.max(storedMedal, 3 + (secondsPassed <= timeLimit ? 1 : 0)
				+ (movesCount <= movesTarget ? 1 : 0));
	}

	void onLevelComplete() {
		// Stops the number fade and removes the cell listener, so no tap can move tiles after
		// solving.
		if (numberFadeTask != null)
			numberFadeTask.cancel(true);
		gameView.setCellListener(null);
		if (mode == 3) {
			SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			int[] images = new EpisodeLibrary(this).getImages(currentEpisode);
			// The next level of the episode is unlocked only if one exists. Keys end in the
			// resource entry name, for example MEDAL_UNLOCKED_KEYearth.
			if (currentLevel + 1 < images.length)
				editor.putBoolean("LEVEL_UNLOCKED_KEY"
						+ getResources().getResourceEntryName(images[currentLevel + 1]), true);
			String medalKey = "MEDAL_UNLOCKED_KEY" + getResources().getResourceEntryName(imageId);
			editor.putInt(medalKey, medal(prefs.getInt(medalKey, 0)));
			// commit writes before returning, so both values are stored before the result task is
			// started.
			editor.commit();
		}
		executeTask(new ResultTransitionTask(this), new Void[0]);
	}

	/**
	 * A new shuffle of the picture, with moves, time and the numbers toggle back at their start.
	 */
	private void newGame() {
		// The timer and fade stop before the counters reset, so no pending tick runs on the fresh
		// values.
		stopTimer();
		if (numberFadeTask != null)
			numberFadeTask.cancel(true);
		movesCount = 0;
		tenthsPassed = 0;
		secondsPassed = 0;
		movesText.setText("0");
		timerText.setText(formatTime(0));
		// Each game allows three number toggles.
		numbersSwitchCount = 3;
		setNumbersSwitchCount(numbersSwitchCount);
		numbersSwitchImage.setImageResource(DrawableResources.number_toggle);
		numbersSwitchImage.setEnabled(true);
		gameView.hideNumbers();
		gameView.setLinesAlpha(255);
		// A fresh listener replaces the null one that onLevelComplete leaves behind.
		gameView.setCellListener(new PuzzleMoveHandler(this));
		executeTask(new GameLoadTask(this), new Void[0]);
	}

	private void initViews() {
		gameView = (GameView) findViewById(ViewIds.game_view);
		previewView = (GameView) findViewById(ViewIds.game_view_small);
		// The preview never takes touches.
		previewView.setEnabled(false);
		movesText = (TextView) findViewById(ViewIds.moves_text);
		timerText = (TextView) findViewById(ViewIds.timer_text);
		numbersSwitchCountText = (TextView) findViewById(ViewIds.numbers_switch_count_text);
		exitImage = (ImageView) findViewById(ViewIds.exit_image);
		numberSwitchLayout = findViewById(ViewIds.number_switch_layout);
		numbersSwitchImage = (ImageView) findViewById(ViewIds.numbers_switch_image);

		Typeface font = Typeface.createFromAsset(getAssets(), "PatrickHandSC-Regular.ttf");
		((TextView) findViewById(ViewIds.moves_headline)).setTypeface(font);
		((TextView) findViewById(ViewIds.timer_headline)).setTypeface(font);
		movesText.setTypeface(font);
		timerText.setTypeface(font);
		numbersSwitchCountText.setTypeface(font);

		numbersSwitchImage.setOnClickListener(new NumberToggleClickListener(this));
		exitImage.setOnClickListener(new PauseClickListener(this));
		numberSwitchLayout.startAnimation(AnimationUtils.loadAnimation(this,
				AnimResources.number_toggle_continous_anim));
		exitImage.startAnimation(AnimationUtils.loadAnimation(this,
				AnimResources.number_toggle_continous_anim));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Volume keys are consumed on both down and up, but only the down event changes the
		// volume, so one press changes it once; every other key goes to the default dispatch.
		boolean result = true;
		int action = event.getAction();
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (action == KeyEvent.ACTION_DOWN)
				soundHelper.adjustVolume(AudioManager.ADJUST_RAISE);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (action == KeyEvent.ACTION_DOWN)
				soundHelper.adjustVolume(0);
			break;
		default:
			result = super.dispatchKeyEvent(event);
			break;
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		// The timer stands while the dialog asks; cancelling it resumes under resumeTimer's rules.
		stopTimer();
		new AlertDialog.Builder(this)
				.setMessage("Quit this game?")
				.setPositiveButton(StringIds.text_button_exit, new ExitConfirmListener(this))
				.setNegativeButton(StringIds.text_button_continue, new DialogCancelListener(this))
				.setOnCancelListener(dialog -> resumeTimer())
				.show();
	}

	/**
	 * Pause (101) answers 201 resume, 203 restart or 202 quit; the result screen (103) answers
	 * 204 play again or 202.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other code, 201 or RESULT_CANCELED among them, resumes the timer under resumeTimer's
		// rules.
		if (resultCode == 202) {
			// 202 is passed on to the screen that started this game.
			setResult(202);
			finish();
		} else if (resultCode == 203 || resultCode == 204) {
			newGame();
		} else {
			resumeTimer();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_game);
		vibrationHelper = new VibrationHelper(this);
		soundHelper = new SoundPlayer(this);

		Intent intent = getIntent();
		imageUri = intent.getParcelableExtra("image_uri");
		imageId = intent.getIntExtra("image_id", 0);
		// With extras missing, mode and difficulty default to 3, and time and moves default to 0.
		mode = intent.getIntExtra("mode", 3);
		difficulty = intent.getIntExtra("difficulty", 3);
		timeLimit = intent.getIntExtra("time", 0);
		movesTarget = intent.getIntExtra("moves", 0);
		rotation = intent.getIntExtra("mRotation", 0);
		currentEpisode = intent.getIntExtra("current_episode", 0);
		currentLevel = intent.getIntExtra("current_level", 0);

		// The views must be found before newGame writes to them.
		initViews();
		newGame();

		// In mode 3 the level's time limit and moves target are shown before play.
		if (mode == 3) {
			new AlertDialog.Builder(this)
					.setMessage(getString(StringIds.textview_time_limit) + " "
							+ formatTime(timeLimit) + "\n"
							+ getString(StringIds.text_number_of_moves) + " " + movesTarget)
					.setNeutralButton(StringIds.button_ok_text, new DialogDismissListener(this))
					.show();
		}
	}

	@Override
	protected void onDestroy() {
		// Removes any pending tick and stops the fade, so neither runs after the screen is gone.
		stopTimer();
		if (numberFadeTask != null)
			numberFadeTask.cancel(true);
		super.onDestroy();
	}
}
