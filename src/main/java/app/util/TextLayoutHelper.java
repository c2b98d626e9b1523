package app.util;

import android.graphics.Paint;
import android.text.TextPaint;

import game.view.GameView;

/**
 * A text paint with the width its texts are wrapped at (by default the screen width).
 */
public class TextLayoutHelper {

	public final GameView game;
	public final TextPaint paint;
	public int width;

	public TextLayoutHelper(Paint paint, GameView game) {
		this.game = game;
		this.paint = new TextPaint(paint);
		this.width = game.getScreenRatios().width;
	}
}
