package com.cyberex.picturepuzzle.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Decodes images downscaled by a power of two so their larger side ends up near maxSize.
 */
public class BitmapLoader {

		/**
		 * Reset to 800 after every decode, so a setMaxSize value applies only to the next decode.
		 */
		private int maxSize = 800;
		 
	    public BitmapLoader(Context context) {}
	 
	    private Bitmap decodeSampled(Integer resource, byte[] data, Context context) {
	        byte[] temp = new byte[17 * 1024];
	        int sampleSize = 1;
	        int logBase = 2;
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        // The first pass reads only the dimensions, so sampleSize can be picked before any
	        // pixels are allocated.
	        options.inJustDecodeBounds = true;
	        if (resource == null) {
	        	// decode from content uri
	            BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);
	        } else {
	            // decode from resources
	            BitmapFactory.decodeResource(context.getResources(), resource, options);
	        }
	        if (options.outHeight > maxSize || options.outWidth > maxSize) {
	            // Nearest power of two of the shrink ratio. For example, 3200 px gives 800/3200 =
	            // 0.25, which is 2 halvings, so the sample size is 4. An image of 1000 px rounds
	            // to 0 halvings and is not subsampled.
	            sampleSize = (int) Math.pow(logBase, (int) Math.round(Math.log(maxSize / (double)Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
	        }
	        options.inSampleSize = sampleSize;
	        options.inJustDecodeBounds = false;
	        options.inTempStorage = temp;
	        Bitmap pic = null;
	        if (resource == null) {
	        	// decode from content uri
	            pic = BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, options);
	        } else {
	            // decode from resources
	            pic = BitmapFactory.decodeResource(context.getResources(), resource, options);
	        }
	        maxSize = 800;
	        return pic; 
	    }
	 
	    public Bitmap decodeResource(int resource, Context context) {
	        return decodeSampled(resource, null, context);
	    }
	 
        public Bitmap loadFromUri(Uri selectedImage, Context context) {
			Bitmap bmp = null;
			try {
			    InputStream stream = context.getContentResolver().openInputStream(
			            selectedImage);
			    ByteArrayOutputStream result = new ByteArrayOutputStream();

			    try {
			        IOUtils.copy(stream, result);
			    } finally {
			        stream.close();
			    }
			    byte[] data = result.toByteArray();
			    bmp = decodeSampled(null, data, context);
			    if (bmp == null)
			        return null;

			    ExifInterface exif;

			    // The tag is read from the loaded bytes, since a content URI's path is no file path;
			    // before Android 7 only a file path can be read.
			    exif = Build.VERSION.SDK_INT >= 24
			            ? new ExifInterface(new ByteArrayInputStream(data))
			            : new ExifInterface(selectedImage.getPath());
			    
                Matrix matrix = new Matrix();

			    String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
			    // images without an orientation tag are left unrotated
			    int orientation = orientString == null ? 0 : Integer.parseInt(orientString);

			    // Only 90, 180 and 270 degree tags rotate the image; any other value keeps the
			    // identity matrix.
			    switch (orientation) {
			    case ExifInterface.ORIENTATION_ROTATE_90: 
			    	matrix.setRotate(90);
	                break;
			    case ExifInterface.ORIENTATION_ROTATE_180: 
			    	matrix.setRotate(180);
	                break;
			    case ExifInterface.ORIENTATION_ROTATE_270:
			    	matrix.setRotate(270);
	                break;
			    }
			    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
			    		bmp.getHeight(), matrix, true);
			} catch (FileNotFoundException e) {
			    e.printStackTrace();
			} catch (IOException e) {
			    e.printStackTrace();
			}
			// Null if the stream failed or held no image; unrotated if only the EXIF read failed.
			return bmp;
		}

	    public void setMaxSize(int max) {
	        // Passing 0 selects the default of 800.
	        if(max == 0) {
	            maxSize = 800;
	        } else {
	            maxSize = max;
	        }
	    }
}
