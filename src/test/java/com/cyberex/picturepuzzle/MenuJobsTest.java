/*
 * Exercises the main menu. Episode tabs and swipes are saved in MyPrefsFile, and each episode page
 * shows thumbnails with medals and a completion percentage. Tapping an unlocked thumbnail opens
 * the level overview, with its difficulty buttons, wallpaper, back handling and Play. Background
 * work runs on a PausedExecutorService that only idle() flushes, between two drains of the main
 * looper. The wallpaper service is shadowed to want 1080 x 1920 and to keep the bitmap it is
 * given.
 */
package com.cyberex.picturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import app.resource.DrawableResources;
import app.resource.ViewIds;
import com.cyberex.picturepuzzle.helper.EpisodeLibrary;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Main menu jobs: episodes, opening a level, the level overview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MenuJobsTest.PhoneWallpaper.class)
public class MenuJobsTest {
	/** The phone's wallpaper service: a 1080x1920 wallpaper wanted, the set picture kept. */
	@Implements(WallpaperManager.class)
	public static class PhoneWallpaper {
		/**
		 * Static, so the test can read the last wallpaper set.
		 */
		static Bitmap wallpaper;
		@Implementation protected int getDesiredMinimumWidth() { return 1080; }
		@Implementation protected int getDesiredMinimumHeight() { return 1920; }
		@Implementation protected void setBitmap(Bitmap b) { wallpaper = b; }
	}

	private final PausedExecutorService background = new PausedExecutorService();
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);

	private void idle() {
		// The main looper runs first so tasks get queued, then the background work, then the main
		// looper again for the results posted back.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		background.runAll();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
	}

	private BaseActivity start() {
		// Installed before the activity is built, so its first tasks are held until idle().
		ShadowPausedAsyncTask.overrideExecutor(background);
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
		idle();
		return a;
	}

	private static ViewGroup page(BaseActivity a, int page) {
		// FragmentPagerAdapter tags each page fragment with the pager id and the page index.
		return (ViewGroup) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.pager + ":" + page).getView();
	}

	static ViewGroup cell(BaseActivity a, int page, int level) {
		ViewGroup table = (ViewGroup) page(a, page).findViewById(ViewIds.TableLayout);
		// Three thumbnails per row: level 4 sits in row 1, column 1.
		return (ViewGroup) ((ViewGroup) table.getChildAt(level / 3)).getChildAt(level % 3);
	}

	static boolean tap(BaseActivity a, int page, int level) {
		// performClick returns false when the view has no click listener, which these tests read
		// as a locked level.
		return ((ViewGroup) cell(a, page, level).getChildAt(0)).getChildAt(0).performClick();
	}

	private static String completion(BaseActivity a, int page) {
		return ((TextView) page(a, page).findViewById(ViewIds.textView_completed)).getText().toString();
	}

	private static int medal(BaseActivity a, int page, int level) {
		ViewGroup c = cell(a, page, level);
		// A second child is the medal image, and its drawable's resource id names the medal; 0
		// means no medal.
		return c.getChildCount() == 2 ? shadowOf(((ImageView) c.getChildAt(1)).getDrawable()).getCreatedFromResId() : 0;
	}

	private static boolean overviewShown(BaseActivity a) {
		boolean shown = a.getSupportFragmentManager().findFragmentById(ViewIds.root_layout) != null;
		// The overview fragment and the visible menu and pager must never be shown together.
		assertEquals(shown, a.findViewById(ViewIds.layout_main_menu).getVisibility() != View.VISIBLE);
		assertEquals(shown, a.findViewById(ViewIds.pager).getVisibility() != View.VISIBLE);
		return shown;
	}

	/** The preview is split into n x n tiles of the level's picture. */
	private static void assertSplit(BaseActivity a, int picture, int n) throws Exception {
		GameView view = (GameView) a.findViewById(ViewIds.game_view);
		Field tiles = GameView.class.getDeclaredField("tileBitmaps");
		tiles.setAccessible(true);
		int width = BitmapFactory.decodeResource(a.getResources(), picture).getWidth();
		assertEquals(n, view.getSpalten());
		// Tile n*n-1 must be the decoded picture width divided by n, in integer division.
		assertEquals(width / n, ((Bitmap[]) tiles.get(view))[n * n - 1].getWidth());
	}

	@Test
	public void episodeChoiceIsSavedWithVibrationAndShownAfterRestart() {
		// Medal 4 is stored for the first level of page 2 before the menu starts.
		prefs.edit().putInt("MEDAL_UNLOCKED_KEYnature1", 4).commit();
		BaseActivity a = start();
		Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(ViewIds.indicator)).getChildAt(0);
		// Tapping tab 3 saves the page and vibrates; after idling, the vibration has ended.
		tabs.getChildAt(3).performClick();
		assertEquals(3, prefs.getInt("CURRENT_EPISODE_PAGE", 0));
		assertTrue(shadowOf(vibrator).isVibrating());
		idle();
		assertFalse(shadowOf(vibrator).isVibrating());
		((ViewPager) a.findViewById(ViewIds.pager)).setCurrentItem(2);
		assertEquals(2, prefs.getInt("CURRENT_EPISODE_PAGE", 0));
		assertTrue(shadowOf(vibrator).isVibrating());

		// A fresh menu opens on the saved page 2, with 15 thumbnails.
		BaseActivity b = start();
		assertEquals(2, ((ViewPager) b.findViewById(ViewIds.pager)).getCurrentItem());
		ViewGroup table = (ViewGroup) page(b, 2).findViewById(ViewIds.TableLayout);
		int thumbnails = 0;
		for (int row = 0; row < table.getChildCount(); row++)
			thumbnails += ((ViewGroup) table.getChildAt(row)).getChildCount();
		assertEquals(15, thumbnails);
		assertEquals(DrawableResources.medal_silver, medal(b, 2, 0));
		// Silver is worth 2 of 15 x 3 = 45 points: 4.4, truncated to 4%.
		assertEquals("4% completed", completion(b, 2));
	}

	@Test
	public void medalsOfOpenLevelsGivePointsTowardTheTruncatedPercentage() {
		String[] levels = {"earth", "hubble09", "hubble11", "hubble01", "hubble02", "hubble03"};
		int[] medals = {3, 4, 5, 3, 5, 0};
		for (int i = 0; i < medals.length; i++)
			prefs.edit().putInt("MEDAL_UNLOCKED_KEY" + levels[i], medals[i]).putBoolean("LEVEL_UNLOCKED_KEY" + levels[i], i % 4 != 0).commit();
		BaseActivity a = start();
		// 1 + 2 + 3 + 1 points of 45: 15.6, truncated; the locked gold of hubble02 counts nothing
		assertEquals("15% completed", completion(a, 0));
		assertEquals(DrawableResources.medal_bronze, medal(a, 0, 0));
		assertEquals(DrawableResources.medal_silver, medal(a, 0, 1));
		assertEquals(DrawableResources.medal_gold, medal(a, 0, 2));
		// Locked hubble02 shows no medal despite its stored 5, and hubble03's stored 0 shows none
		// either.
		assertEquals(0, medal(a, 0, 4));
		assertEquals(0, medal(a, 0, 5));
	}

	@Test
	public void tapOnAnOpenLevelShowsItsOverviewAndOnALockedOneNothing() throws Exception {
		BaseActivity a = start();
		// With fresh preferences, level 1 of page 0 is locked: the tap runs no listener and no
		// overview opens.
		assertFalse(tap(a, 0, 1));
		idle();
		assertFalse(overviewShown(a));
		assertTrue(tap(a, 0, 0));
		idle();
		assertTrue(overviewShown(a));
		// Level 0 opens with no unlock key at all, and earth is split into 3 x 3 tiles.
		assertSplit(a, DrawableResources.earth, 3);
	}

	@Test
	public void menuClosedWhileTheOverviewPictureLoadsClosesTheProgressDialog() {
		ShadowPausedAsyncTask.overrideExecutor(background);
		ActivityController<BaseActivity> menu = Robolectric.buildActivity(BaseActivity.class).setup();
		idle();
		tap(menu.get(), 0, 0);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// The progress dialog of the overview's picture load is still up; destroying the menu
		// dismisses it, and the last idle runs the pending work after the destroy.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		menu.pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		idle();
	}

	@Test
	public void overviewResplitsSetsTheWallpaperGoesBackAndPlays() throws Exception {
		// Opens on page 1 with art4 unlocked; it is level 3 there.
		prefs.edit().putInt("CURRENT_EPISODE_PAGE", 1).putBoolean("LEVEL_UNLOCKED_KEYart4", true).commit();
		BaseActivity a = start();
		tap(a, 1, 3);
		idle();
		// radioButton2 re-splits the picture into 4 x 4 and radioButton3 into 5 x 5.
		a.findViewById(ViewIds.radioButton2).performClick();
		assertSplit(a, DrawableResources.art4, 4);
		a.findViewById(ViewIds.radioButton3).performClick();
		assertSplit(a, DrawableResources.art4, 5);

		a.findViewById(ViewIds.Button_Set_Background).performClick();
		idle();
		Bitmap picture = BitmapFactory.decodeResource(a.getResources(), DrawableResources.art4);
		// The wallpaper is built at the wanted 1080 x 1920, and its centre pixel is within 16 of
		// the picture's centre in red and green, so the picture is centred on it.
		assertEquals(1080, PhoneWallpaper.wallpaper.getWidth());
		assertEquals(1920, PhoneWallpaper.wallpaper.getHeight());
		int expected = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), got = PhoneWallpaper.wallpaper.getPixel(540, 960);
		assertTrue(Math.abs(Color.green(expected) - Color.green(got)) < 16 && Math.abs(Color.red(expected) - Color.red(got)) < 16);

		a.findViewById(ViewIds.imageButton_back).performClick();
		idle();
		assertFalse(overviewShown(a));
		tap(a, 1, 3);
		idle();
		assertTrue(overviewShown(a));
		// The back key closes the overview without finishing the menu.
		SettingsJobsTest.key(a, KeyEvent.KEYCODE_BACK);
		idle();
		assertFalse(overviewShown(a));
		assertFalse(a.isFinishing());

		tap(a, 1, 3);
		idle();
		a.findViewById(ViewIds.radioButton2).performClick();
		a.findViewById(ViewIds.Button_play).performClick();
		idle();
		Intent game = shadowOf(a).getNextStartedActivityForResult().intent;
		int[] config = new EpisodeLibrary(a).levelConfigs[3];
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// The game intent carries art4, mode 3, difficulty 4 from radioButton2, time and moves
		// from the level's config row, and episode 1, level 3.
		String[] keys = {"image_id", "mode", "difficulty", "time", "moves", "current_episode", "current_level"};
		int[] wanted = {DrawableResources.art4, 3, 4, config[1], config[2], 1, 3};
		for (int i = 0; i < keys.length; i++)
			assertEquals(keys[i], wanted[i], game.getIntExtra(keys[i], -1));
	}
}
