/*
 * Drives CropableImageView and BitmapLoader under native graphics. A 400 x 600 picture is shown in
 * a view of the same size, so picture pixels can be compared directly with screen and crop pixels.
 * Each drag moves or resizes the square frame, which is read back from beginCoordinate and
 * endCoordinate and checked against the crop. The loader test writes files to the cache directory
 * and checks decoded widths, null results and EXIF rotation from a content URI.
 */
package com.cyberex.picturepuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import com.cyberex.picturepuzzle.helper.BitmapLoader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Bitmap picture = pattern(400, 600);
	private final CropableImageView view = new CropableImageView(context, null);

	private static Bitmap pattern(int w, int h) {
		int[] colors = new int[w * h];
		for (int i = 0; i < colors.length; i++)
			colors[i] = 0xFF000000 | (i % w) << 10 | i / w;
		return Bitmap.createBitmap(colors, w, h, Bitmap.Config.ARGB_8888);
	}

	/** Frame (40,140)-(360,460). */
	private void show() {
		view.setImageBitmap(picture);
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 600);
		view.captureWithoutFrame();
	}

	private void assertCropIsPictureAt(int x, int y, int side) {
		view.captureWithoutFrame();
		assertTrue(view.getCropedBitmap().sameAs(Bitmap.createBitmap(picture, x, y, side, side)));
	}

	/** A drag, then the next frame drawn. */
	static void drag(View view, float x, float y, float dx, float dy) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	private String frame() {
		return view.beginCoordinate + "-" + view.endCoordinate;
	}

	@Test
	public void frameStaysInsideThePictureKeepsItsMinimumAndCropsWithoutTheFrame() {
		show();
		assertCropIsPictureAt(40, 140, 320);
		Bitmap screen = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// Outside the frame, at y 50, the drawn view differs from the picture; inside, at (200,
		// 300), it matches it exactly.
		assertTrue(screen.getPixel(200, 50) != picture.getPixel(200, 50));
		assertEquals(picture.getPixel(200, 300), screen.getPixel(200, 300));

		String moved = "PointF(40.0, 190.0)-PointF(360.0, 510.0)";
		// Only dy applies: the -100 in x would put the left edge at -60, so the frame moves by (0,
		// 50) from (40,140)-(360,460).
		drag(view, 200, 300, -100, 50);
		assertEquals(moved, frame());
		// These drags change nothing. 200 down would put the bottom at 710, past 600. (5, 5) lies
		// outside the frame. Moving the begin corner by 200 would leave a 115-pixel side.
		drag(view, 200, 300, 0, 200);
		drag(view, 5, 5, 50, 50);
		drag(view, 45, 195, 200, 10);
		assertEquals(moved, frame());
		// A corner drag keeps the frame square: the begin corner moves by dx on both axes, 100
		// here despite dy 10, giving (140, 290). The next drag would carry the end corner 100
		// right to 460, past the view's 400, and is refused.
		drag(view, 45, 195, 100, 10);
		drag(view, 355, 505, 100, 0);
		assertEquals("PointF(140.0, 290.0)-PointF(360.0, 510.0)", frame());
		// 30 to the right enlarges the frame to a 250 side, and the crop then takes exactly that
		// square from (140, 290).
		drag(view, 355, 505, 30, 0);
		assertEquals("PointF(140.0, 290.0)-PointF(390.0, 540.0)", frame());
		assertCropIsPictureAt(140, 290, 250);
	}

	@Test
	public void aCornerDragThatWouldPushTheFrameOutOfTheViewIsRefused() {
		show();
		// frame, corner touched, drag: sideways out of the view, the finger level or moving in
		float[][] drags = {{40, 10, 360, 330, 45, 15, -30, 20}, {40, 10, 360, 330, 355, 15, 30, 20},
				{40, 270, 360, 590, 45, 585, -30, -20}, {40, 270, 360, 590, 355, 585, 30, -20}};
		for (float[] d : drags) {
			// Each frame lies 10 px inside the top or bottom of the view; after the refused drag
			// both the frame and the 320-pixel crop stay as set.
			view.beginCoordinate.set(d[0], d[1]);
			view.endCoordinate.set(d[2], d[3]);
			String before = frame();
			drag(view, 0, 0, 0, 0); // outside the frame: only draws it
			drag(view, d[4], d[5], d[6], d[7]);
			assertEquals(before, frame());
			assertCropIsPictureAt((int) d[0], (int) d[1], 320);
		}
	}

	@Test
	public void loaderSamplesBigPicturesTurnsPhotosUprightAndGivesNullForNoPicture() throws Exception {
		BitmapLoader loader = new BitmapLoader(context);
		// width, max size asked (0 none), width decoded
		int[][] cases = {{3200, 0, 800}, {2000, 0, 1000}, {1000, 0, 1000}, {2000, 600, 500}, {2000, 0, 1000}};
		// The decoded widths are 800 for 3200 (a quarter), 1000 for 2000 (a half), 1000 for 1000
		// (whole), and 500 for 2000 under a 600 limit (a quarter).
		for (int[] c : cases) {
			File png = new File(context.getCacheDir(), c[0] + ".png");
			OwnPictureTest.writePng(png, c[0], c[0] / 2);
			if (c[1] > 0)
				loader.setMaxSize(c[1]);
			assertEquals(c[2], loader.loadFromUri(Uri.fromFile(png), context).getWidth());
		}
		// A missing file and an empty one both give null rather than an exception.
		assertNull(loader.loadFromUri(Uri.fromFile(new File(context.getCacheDir(), "none.png")), context));
		File text = new File(context.getCacheDir(), "notes.png");
		new FileOutputStream(text).close();
		assertNull(loader.loadFromUri(Uri.fromFile(text), context));

		// a gallery photo taken sideways, 400x200 with its tag saying turn by 90 degrees
		File photo = new File(context.getCacheDir(), "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			pattern(400, 200).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(photo.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		Uri gallery = Uri.parse("content://media/external/images/media/7");
		// The shadowed resolver serves the JPEG's bytes for the content URI; turned by 90 degrees,
		// the 400 x 200 photo decodes 200 wide.
		shadowOf(context.getContentResolver()).registerInputStream(gallery, new FileInputStream(photo));
		assertEquals(200, loader.loadFromUri(gallery, context).getWidth());
	}
}
