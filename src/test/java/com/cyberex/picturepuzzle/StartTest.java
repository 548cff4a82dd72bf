/*
 * Starts the app as a launcher would, by asking the package manager for the launch intent instead
 * of naming an activity class. It checks the episode pager and its tab strip, then draws the whole
 * window into a bitmap. Finished animations are cleared first, so each view is drawn in its final
 * place.
 */
package com.cyberex.picturepuzzle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.resource.ViewIds;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the launcher activity that the manifest names comes up as the main menu with the
 * seven episodes; what the screen shows is saved as target/main_menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void mainMenuComesUpWithSevenEpisodes() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher class is loaded by name; asSubclass throws ClassCastException if
		// it is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		ViewPager pager = (ViewPager) activity.findViewById(ViewIds.pager);
		assertEquals(7, pager.getAdapter().getCount());
		// The indicator's first child holds one view per tab.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(ViewIds.indicator)).getChildAt(0);
		assertEquals(7, tabs.getChildCount());
		assertEquals("Space", ((TextView) tabs.getChildAt(0)).getText().toString());

		View screen = activity.getWindow().getDecorView();
		clearEndedAnimations(screen);
		// The bitmap takes the decor view's laid-out size, so this must come after setup and
		// idling.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// A relative path, resolved against the working directory; a missing target folder makes
		// this throw.
		try (FileOutputStream out = new FileOutputStream("target/main_menu.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** What the next frame on a screen does: a view whose animation has ended drops it. */
	static void clearEndedAnimations(View view) {
		// An animation still running is kept, so the drawing shows it at the current clock.
		if (view.getAnimation() != null && view.getAnimation().hasEnded()) {
			view.clearAnimation();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				clearEndedAnimations(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
