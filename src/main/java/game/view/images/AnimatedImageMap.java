package game.view.images;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.assets.Assets;
import app.creature.Timing;
import app.screen.widget.ScreenHolder;
import com.adventure.game.graphics.ActionState;

/**
 * Cache of the images and animation frames of a view (the scene, a battlefield or the purchase
 * screen), by key. Each image file holds one frame, which serves every frame number of its
 * animation. Images face left; right-facing frames are mirrored copies.
 */
public class AnimatedImageMap {

	/** Length of a frame array: the highest frame index an animation can ask for, plus one. */
	public static final int FRAME_SLOTS = 64;

	public final ScreenHolder holder;
	public final Map<String, Bitmap[]> leftFrames = new HashMap<>();
	public final Map<String, Bitmap[]> rightFrames = new HashMap<>();
	/** Animations of the level's script steps, with the timing of the creature that plays each. */
	public final Map<String, Timing> steps = new HashMap<>();

	public AnimatedImageMap(ScreenHolder holder) {
		this.holder = holder;
	}

	/**
	 * Frames of an image. With reuse the frames are kept in (and taken from) this map under key;
	 * without it a fresh copy is loaded that only the caller holds.
	 */
	public synchronized Bitmap[] getBitmaps(String key, String name, boolean reuse, ImageOptions options) {
		Bitmap[] frames = reuse ? leftFrames.get(key) : null;
		if (frames == null) {
			Bitmap image = Assets.load(name, holder.getScreenRatios(), options != null ? options.config : null);
			frames = new Bitmap[FRAME_SLOTS];
			for (int i = 0; i < frames.length; i++) {
				frames[i] = image;
			}
			if (reuse) {
				leftFrames.put(key, frames);
			}
		}
		return frames;
	}

	public Bitmap getBitmap(String key, boolean reuse, ImageOptions options) {
		return getBitmaps(key, key, reuse, options)[0];
	}

	public Bitmap[] getFrames(String key, ImageOptions options) {
		return getBitmaps(key, key, true, options);
	}

	/**
	 * Left-facing frames of an animation, e.g. "hero_walk"; state is the animation state of the
	 * creature that shows them.
	 */
	public Bitmap[] getLeftFrames(String name, ActionState state) {
		return getFrames(name, null);
	}

	public synchronized Bitmap[] getRightFrames(String name, ActionState state) {
		Bitmap[] frames = rightFrames.get(name);
		if (frames == null) {
			Bitmap[] left = getFrames(name, null);
			Matrix mirror = new Matrix();
			mirror.preScale(-1, 1);
			frames = new Bitmap[left.length];
			for (int i = 0; i < left.length; i++) {
				// Frames that share one bitmap share its mirror too.
				frames[i] = i > 0 && left[i] == left[i - 1] ? frames[i - 1]
						: Bitmap.createBitmap(left[i], 0, 0, left[i].getWidth(), left[i].getHeight(), mirror, false);
			}
			rightFrames.put(name, frames);
		}
		return frames;
	}

	/**
	 * Registers a step animation; its frames load on first use.
	 */
	public synchronized void add(String key, Timing timing) {
		steps.put(key, timing);
	}

	/**
	 * Registers a step animation and loads its frames at once.
	 */
	public void addBlocking(String key, Timing timing) {
		add(key, timing);
		getFrames(key, null);
	}

	/**
	 * Forgets one image.
	 */
	public synchronized void purge(String key) {
		leftFrames.remove(key);
		rightFrames.remove(key);
	}

	/**
	 * Forgets every image of a creature: baseName itself and all keys "baseName_...".
	 */
	public synchronized void release(String baseName) {
		release(leftFrames, baseName);
		release(rightFrames, baseName);
	}

	private static void release(Map<String, Bitmap[]> map, String baseName) {
		for (Iterator<String> keys = map.keySet().iterator(); keys.hasNext();) {
			String key = keys.next();
			if (key.equals(baseName) || key.startsWith(baseName + "_")) {
				keys.remove();
			}
		}
	}
}
