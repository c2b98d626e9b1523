package app.screen;

import android.graphics.Bitmap;

import app.graphics.ItemStack;
import game.view.GameView;
import game.view.images.ImageOptions;

/**
 * Small shared bitmaps (shadow, glow, balloons, the empty image) loaded once on first use, and the
 * shared image options they are loaded with.
 */
public class BitmapGoodies {

	public final GameView game;
	public Bitmap noneBitmap;
	public Bitmap balloonBar1, balloonBar2;
	public Bitmap shadow, glow;
	public ImageOptions balloonOptions;
	public ImageOptions options;

	public BitmapGoodies(GameView game) {
		this.game = game;
	}

	/**
	 * Options for animation frames and goodies; created on first use.
	 */
	public ImageOptions animationInfo() {
		if (options == null) {
			options = new ImageOptions();
			options.config = getDefaultConfig();
		}
		return options;
	}

	public Bitmap.Config getDefaultConfig() {
		return Bitmap.Config.ARGB_8888;
	}

	/**
	 * The shadow drawn under creatures.
	 */
	public Bitmap getShadow() {
		if (shadow == null) {
			shadow = game.getAnimatedImageMap().getBitmap(ItemStack.shadow.getResourceKey(), true, animationInfo());
		}
		return shadow;
	}

	/**
	 * The soft glow drawn behind creatures that work on something (painter, chalk drawing).
	 */
	public Bitmap getBitmap() {
		if (glow == null) {
			glow = game.getAnimatedImageMap().getBitmap(ItemStack.glow.getResourceKey(), true, animationInfo());
		}
		return glow;
	}
}
