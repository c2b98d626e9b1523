package game.view.images;

import android.graphics.Bitmap;

/**
 * How an image is decoded.
 */
public class ImageOptions {

	/** Pixel format of the decoded bitmap; null means the default ARGB_8888. */
	public Bitmap.Config config;
}
