/*
 * Tests the own-picture path of the menu (BaseActivity) end to end under Robolectric. Each test
 * makes the menu start a gallery pick or a camera capture for a result, writes a PNG where the
 * picture should be, and feeds the result back. It then builds CropActivity from the intent the
 * menu starts next and hands the crop result back to the menu. On success the menu shows a
 * LevelOverviewFragment whose play button starts GameActivity. openCrop must run before okAndPlay,
 * because it stores cropIntent, which receiveResult needs to match the menu's crop request.
 */
package com.cyberex.picturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import app.resource.ViewIds;
import com.cyberex.picturepuzzle.fragments.LevelOverviewFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnPictureTest {
	/**
	 * A fresh menu per test, built and idled by startMenu before each test.
	 */
	private BaseActivity menu;
	/**
	 * The intent the menu last started for the crop request; receiveResult finds the request code
	 * crop through this same intent.
	 */
	private Intent cropIntent;

	@Before
	public void startMenu() {
		// Runs each AsyncTask body at once on the calling thread, so its result is already posted
		// when idle() runs the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		menu = Robolectric.buildActivity(BaseActivity.class).setup().get();
		idle();
	}

	private static void idle() {
		// Advances the clock two seconds and runs the main-looper tasks due by then; work posted
		// with a longer delay stays queued.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	/**
	 * Writes a w by h picture of one opaque colour; PNG is lossless, so the screens read back
	 * exactly w by h, e.g. 900 by 600.
	 */
	static void writePng(File file, int w, int h) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFF3366CC);
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Pops the next start-for-result of the menu and checks its request code; if the menu started
	 * nothing, started is null and the test fails here.
	 */
	private Intent next(int requestCode) {
		IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	private CropActivity openCrop(Uri picture) {
		cropIntent = next(BaseActivity.crop);
		// The crop screen must get the very picture the menu was handed, not a copy under another
		// uri.
		assertEquals(picture, cropIntent.getParcelableExtra("image_uri"));
		CropActivity screen = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
		idle();
		return screen;
	}

	private static GameActivity play(Intent game) {
		GameActivity play = Robolectric.buildActivity(GameActivity.class, game).setup().get();
		idle();
		return play;
	}

	/** OK saves the crop, the menu shows its overview; play starts the game. */
	private Intent okAndPlay(CropActivity screen, int kind) {
		screen.findViewById(ViewIds.Button_ok).performClick();
		idle();
		assertTrue(screen.isFinishing());
		// 996 marks a saved crop; back on the crop screen gives 995 instead.
		assertEquals(996, shadowOf(screen).getResultCode());
		Intent saved = shadowOf(screen).getResultIntent();
		Uri crop = saved.getParcelableExtra("mImageCaptureUri");
		assertTrue(new File(crop.getPath()).isFile());
		// Handing the result back makes the menu handle request code crop as it would on a device.
		shadowOf(menu).receiveResult(cropIntent, 996, saved);
		idle();
		LevelOverviewFragment overview = (LevelOverviewFragment) menu.getSupportFragmentManager()
				.findFragmentById(ViewIds.root_layout);
		assertEquals(View.GONE, menu.findViewById(ViewIds.layout_main_menu).getVisibility());
		// The mode reaches the overview as the second string of its param array, e.g. "2" for a
		// gallery picture and "1" for a camera photo.
		assertEquals(String.valueOf(kind), overview.getArguments().getStringArray("param")[1]);
		assertEquals(3, overview.difficulty);
		overview.getView().findViewById(ViewIds.Button_play).performClick();
		idle();
		Intent game = next(BaseActivity.game);
		assertEquals(kind, game.getIntExtra("mode", 0));
		// The game plays the cropped file, not the picture first picked.
		assertEquals(crop, game.getParcelableExtra("image_uri"));
		return game;
	}

	@Test
	public void galleryPickIsCroppedAndPlayedBackReopensThePicker() throws Exception {
		Uri picture = Uri.fromFile(new File(menu.getCacheDir(), "own.png"));
		writePng(new File(picture.getPath()), 900, 600);
		menu.findViewById(ViewIds.imageButton_gallery).performClick();
		Intent chooser = next(BaseActivity.gallery);
		// The first gallery request is a chooser wrapping an ACTION_PICK intent.
		assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(menu).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
		CropActivity screen = openCrop(picture);
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(995, shadowOf(screen).getResultCode());
		shadowOf(menu).receiveResult(cropIntent, 995, null);
		// After a cancelled crop the menu opens the picker again at once, now as a bare
		// ACTION_PICK rather than a chooser.
		chooser = next(BaseActivity.gallery);
		assertEquals(Intent.ACTION_PICK, chooser.getAction());
		shadowOf(menu).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
		screen = openCrop(picture);
		// The 900 by 600 picture is loaded at its full width.
		assertEquals(900, screen.bitmap.getWidth());
		CropableImageView frame = screen.cropImage;
		float left = frame.beginCoordinate.x;
		CropRulesTest.drag(frame, left + 100, frame.beginCoordinate.y + 100, 10, 15);
		// Whatever the drag's arguments mean, the frame's left edge must end 10 to the right of
		// where it began.
		assertEquals(left + 10, frame.beginCoordinate.x, 0.01);
		screen.findViewById(ViewIds.img_rotate).performClick();
		// A quarter turn makes the 900 by 600 picture 600 wide.
		assertEquals(600, screen.bitmap.getWidth());
		screen.findViewById(ViewIds.img_Maximize).performClick();
		// Maximize puts the frame's left edge back at the frame margin.
		assertEquals(frame.margin, frame.beginCoordinate.x, 0.01);

		assertFalse(play(okAndPlay(screen, 2)).isFinishing());
	}

	@Test
	public void aCropThatCannotBeWrittenOpensNoOverview() throws Exception {
		menu.findViewById(ViewIds.imageButton_camera).performClick();
		Intent capture = next(BaseActivity.camera);
		Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePng(new File(photo.getPath()), 400, 700);
		// A capture result carries no data; the menu must use the uri it put in EXTRA_OUTPUT.
		shadowOf(menu).receiveResult(capture, Activity.RESULT_OK, null);
		CropActivity screen = openCrop(photo);
		// a folder where the crop file goes: the write fails
		assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SlidingPuzzle/temp.png").mkdirs());
		screen.findViewById(ViewIds.Button_ok).performClick();
		idle();
		Intent saved = shadowOf(screen).getResultIntent();
		// A failed write gives the result no crop uri.
		assertNull(saved.getParcelableExtra("mImageCaptureUri"));
		// The code the crop screen set is passed back unchanged, whatever it is.
		shadowOf(menu).receiveResult(cropIntent, shadowOf(screen).getResultCode(), saved);
		idle();
		assertNull(menu.getSupportFragmentManager().findFragmentById(ViewIds.root_layout));
		// The menu stays on its main layout with no overview over it.
		assertEquals(View.VISIBLE, menu.findViewById(ViewIds.layout_main_menu).getVisibility());
	}

	@Test
	public void cameraPhotoIsCroppedAndAnUnreadablePictureEndsTheGame() throws Exception {
		menu.findViewById(ViewIds.imageButton_camera).performClick();
		Intent capture = next(BaseActivity.camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePng(new File(photo.getPath()), 400, 700);
		shadowOf(menu).receiveResult(capture, Activity.RESULT_OK, null);
		CropActivity screen = openCrop(photo);
		assertEquals(700, screen.bitmap.getHeight());
		Intent game = okAndPlay(screen, 1);

		// Removing the cropped file before the game starts makes the picture unreadable.
		assertTrue(new File(((Uri) game.getParcelableExtra("image_uri")).getPath()).delete());
		GameActivity play = play(game);
		assertTrue(play.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(play).getResultCode());
		shadowOf(menu).receiveResult(game, Activity.RESULT_CANCELED, null);
		// The menu answers the cancelled game with this toast.
		assertEquals("no valid Image selected?", ShadowToast.getTextOfLatestToast());
	}
}
