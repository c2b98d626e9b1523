package app.assets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import app.screen.ScreenRatios;
import app.screen.widget.ScreenHolder;

/**
 * Loads the images of assets/images/&lt;name&gt;.png. Images are drawn in virtual screen units and
 * scaled to the screen here. A missing image is logged and replaced by the "none" image.
 */
public class Assets {

	public static final String FOLDER = "images/";

	public static Bitmap getBitmap(String name, ScreenHolder holder) {
		return load(name, holder.getScreenRatios(), null);
	}

	/**
	 * @param config pixel format, or null for ARGB_8888
	 */
	public static Bitmap load(String name, ScreenRatios ratios, Bitmap.Config config) {
		Bitmap raw;
		try (InputStream in = ratios.resources.getAssets().open(FOLDER + name + ".png")) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = config != null ? config : Bitmap.Config.ARGB_8888;
			raw = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			if ("none".equals(name)) {
				throw new IllegalStateException("Image 'none' is missing from assets", e);
			}
			Log.w("Assets", "Image '" + name + "' is missing, showing 'none'");
			return load("none", ratios, config);
		}
		if (raw == null) {
			throw new IllegalStateException("Image '" + name + "' cannot be decoded");
		}
		int width = Math.max(1, (int) (raw.getWidth() * ratios.scaleX));
		int height = Math.max(1, (int) (raw.getHeight() * ratios.scaleY));
		if (width == raw.getWidth() && height == raw.getHeight()) {
			return raw;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(raw, width, height, true);
		if (scaled != raw) {
			raw.recycle();
		}
		return scaled;
	}
}
