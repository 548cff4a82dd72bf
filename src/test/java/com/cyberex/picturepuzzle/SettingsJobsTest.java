/*
 * Tests the settings screen, the store links, the volume keys and SoundPlayer. A settings screen
 * opened from the menu saves vibration, sound and grid colour to the "MyPrefsFile" preferences.
 * The test checks that both the settings preview and a game started later draw their grid in the
 * chosen colour. topLineColour reads the colour from a software drawing of a view. key sends a
 * down and an up event, as a real key press does. ProApp runs the same app under the pro package
 * name, so the buy button's rule can be checked.
 */
package com.cyberex.picturepuzzle;

import static android.media.AudioManager.STREAM_MUSIC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import app.resource.ExtraIds;
import app.resource.ViewIds;
import com.cyberex.picturepuzzle.helper.EpisodeLibrary;
import com.cyberex.picturepuzzle.helper.SoundPlayer;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {
	/**
	 * Row i is the RGB expected after clicking radio button i + 1, e.g. radiobutton_3 gives 204,
	 * 0, 0.
	 */
	private static final int[][] COLOURS = {{0, 0, 0}, {255, 255, 255}, {204, 0, 0}, {102, 153, 0}};
	private static final String PKG = "com.cyberex.picturepuzzle";

	/** The packaged pro build: the same app under a package name with the pro marker. */
	public static class ProApp extends Application {
		@Override
		public String getPackageName() {
			// With @Config(application = ProApp.class), the app's context reports this name, e.g.
			// "com.cyberex.picturepuzzle_pro".
			return PKG + "_pro";
		}
	}

	private static BaseActivity menu() {
		BaseActivity menu = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// Five seconds lets the menu's posted start-up work finish before a test clicks anything.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		return menu;
	}

	private static SettingsActivity openSettings(BaseActivity menu) {
		menu.findViewById(ViewIds.imageButton_settings).performClick();
		// Only the intent is kept; the request code is not checked here.
		Intent open = shadowOf(menu).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
	}

	private static int topLineColour(Activity a, int id) {
		View v = a.findViewById(id);
		// Samples the first pixel row at five eighths of the width, e.g. x = 250 for a view 400
		// wide.
		return GameScreenTest.shot(v).getPixel(v.getWidth() * 5 / 8, 0);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void key(Activity a, int code) {
		// Both events are sent, so a screen that acts on the down or on the up event reacts alike.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	@Test
	public void settingsSwitchesColoursStoreLinksVersionAndBack() throws Exception {
		BaseActivity menu = menu();
		SettingsActivity s = openSettings(menu);
		AudioManager audio = (AudioManager) s.getSystemService(Context.AUDIO_SERVICE);
		SharedPreferences prefs = s.getSharedPreferences("MyPrefsFile", 0);
		CheckBox vibration = (CheckBox) s.findViewById(ViewIds.checkBox_vibration);
		CheckBox sound = (CheckBox) s.findViewById(ViewIds.checkBox_sound);
		assertTrue(vibration.isChecked());

		ShadowVibrator vibrator = shadowOf((Vibrator) s.getSystemService(Context.VIBRATOR_SERVICE));
		vibration.performClick();
		// Clears any vibration from before, so the next check sees only what the radio click does
		// with vibration off.
		ShadowVibrator.reset();
		click(s, ViewIds.radiobutton_1);
		assertFalse(vibrator.isVibrating());
		vibration.performClick();
		click(s, ViewIds.radiobutton_1);
		// With vibration checked again, the same click vibrates.
		assertTrue(vibrator.isVibrating());

		assertFalse(sound.isChecked()); // music starts muted under Robolectric
		sound.performClick();
		// Turning sound on sets music three steps below its maximum, e.g. 12 when the maximum is
		// 15.
		assertEquals(audio.getStreamMaxVolume(STREAM_MUSIC) - 3, audio.getStreamVolume(STREAM_MUSIC));
		assertTrue(s.soundHelper.isSoundEnabled());
		sound.performClick();
		// Turning sound off mutes the music stream.
		assertEquals(0, audio.getStreamVolume(STREAM_MUSIC));
		assertFalse(s.soundHelper.isSoundEnabled());

		int[] radios = {ViewIds.radiobutton_1, ViewIds.radiobutton_2, ViewIds.radiobutton_3, ViewIds.radiobutton_4};
		for (int i = 0; i < 4; i++) {
			click(s, radios[i]);
			int[] c = COLOURS[i];
			// The choice is saved 1-based: radiobutton_1 is saved as 1.
			assertEquals(i + 1, prefs.getInt("colour_grid_radiobutton_set", 0));
			assertEquals(Color.rgb(c[0], c[1], c[2]), Color.rgb(prefs.getInt("grid_colour_R", -1),
					prefs.getInt("grid_colour_G", -1), prefs.getInt("grid_colour_B", -1)));
			// The preview repaints at once with the colour just saved.
			assertEquals(Color.rgb(c[0], c[1], c[2]), topLineColour(s, ViewIds.game_view_settings));
		}
		// A game opened afterwards with episode 0's first picture must use the last colour chosen,
		// radio button 4, so the choice outlives the settings screen.
		Intent level = new Intent(menu, GameActivity.class).putExtra("image_id", new EpisodeLibrary(menu).getImages(0)[0])
				.putExtra("mode", 3).putExtra("difficulty", 3);
		GameActivity game = Robolectric.buildActivity(GameActivity.class, level).setup().get();
		assertEquals(Color.rgb(102, 153, 0), topLineColour(game, ViewIds.game_view));

		click(s, ViewIds.imageButton_rate);
		Intent rate = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Rate opens the store page of the app's own package.
		assertEquals("market://details?id=" + PKG, rate.getDataString());
		assertEquals(View.VISIBLE, s.findViewById(ViewIds.btn_adfree).getVisibility());
		click(s, ViewIds.btn_adfree);
		// The buy button opens the store page of the pro package.
		assertEquals("market://details?id=" + PKG + "_pro", shadowOf(s).getNextStartedActivity().getDataString());

		String versionName = s.getPackageManager().getPackageInfo(PKG, 0).versionName;
		// A space must follow the version name, so "ver.1.2" must not pass for version 1.
		assertTrue(((TextView) s.findViewById(ViewIds.textView_version)).getText().toString()
				.startsWith("ver." + versionName + " "));

		click(s, ViewIds.imageButton_back);
		assertTrue(s.isFinishing());
		// Hands the back result to the menu so its handling of the settings request runs.
		shadowOf(menu).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), null);
	}

	@Test
	@Config(application = ProApp.class)
	public void buyIsHiddenInTheProPackage() {
		SettingsActivity s = openSettings(menu());
		// Under the pro package name the buy button is gone, not just hidden.
		assertEquals(View.GONE, s.findViewById(ViewIds.btn_adfree).getVisibility());
	}

	@Test
	public void volumeKeysStepTheMusicVolumeAndBackEndsTheMenu() {
		BaseActivity menu = menu();
		for (Activity a : new Activity[] {menu, openSettings(menu)}) { // each screen has its own AudioManager here
			AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
			// From 7, one press up gives 8 and two presses down give 6, so each key moves the
			// volume by exactly one step.
			audio.setStreamVolume(STREAM_MUSIC, 7, 0);
			key(a, KeyEvent.KEYCODE_VOLUME_UP);
			assertEquals(8, audio.getStreamVolume(STREAM_MUSIC));
			key(a, KeyEvent.KEYCODE_VOLUME_DOWN);
			key(a, KeyEvent.KEYCODE_VOLUME_DOWN);
			assertEquals(6, audio.getStreamVolume(STREAM_MUSIC));
		}
		key(menu, KeyEvent.KEYCODE_BACK);
		// Back on the menu finishes it.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void soundPlayerPlaysALoadedRawIdOnlyAndNoUnknownOne() {
		SoundPlayer player = new SoundPlayer(RuntimeEnvironment.getApplication());
		// The pool is private, so it is read by reflection to reach its shadow.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(player, "soundPool"));
		player.playSound(ExtraIds.right_up);
		// Before its sound has loaded, a play request does nothing.
		assertFalse(pool.wasResourcePlayed(ExtraIds.right_up));
		pool.notifyResourceLoaded(ExtraIds.right_up, true);
		player.playSound(ExtraIds.right_up);
		player.playSound(ExtraIds.found);
		// Exactly one playback: the request made before loading was not queued for later.
		assertEquals(1, pool.getResourcePlaybacks(ExtraIds.right_up).size());
		// found was asked for but never loaded, so it must not play either; the other ids were
		// never asked for.
		assertFalse(pool.wasResourcePlayed(ExtraIds.found) || pool.wasResourcePlayed(ExtraIds.buttons)
				|| pool.wasResourcePlayed(ExtraIds.left_down) || pool.wasResourcePlayed(ExtraIds.viewpager_switch));
	}
}
