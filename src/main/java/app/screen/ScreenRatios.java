package app.screen;

import android.content.res.Resources;
import android.graphics.Point;

/**
 * Maps the virtual screen of the game (VIRTUAL_WIDTH x VIRTUAL_HEIGHT) onto the real display. The
 * scale keeps the aspect ratio; the unused part of the display is split into offsetX/offsetY
 * borders on both sides (drawn black by GraphicsUtilities.drawBorders).
 */
public class ScreenRatios {

	public static final int VIRTUAL_WIDTH = 1280;
	public static final int VIRTUAL_HEIGHT = 720;

	public final Resources resources;
	public final double scaleX, scaleY;
	/** Size of the scaled virtual screen in pixels. */
	public final int width, height;
	/** Border left of and above the scaled virtual screen. */
	public final int offsetX, offsetY;
	public final ScreenPositions positions;

	public ScreenRatios(Point size, Resources resources) {
		this.resources = resources;
		double scale = Math.min(size.x / (double) VIRTUAL_WIDTH, size.y / (double) VIRTUAL_HEIGHT);
		scaleX = scale;
		scaleY = scale;
		width = (int) (VIRTUAL_WIDTH * scale);
		height = (int) (VIRTUAL_HEIGHT * scale);
		offsetX = (size.x - width) / 2;
		offsetY = (size.y - height) / 2;
		positions = new ScreenPositions(this);
	}
}
