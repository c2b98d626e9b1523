package app.screen;

import android.graphics.Rect;

/**
 * Sizes and offsets of the screen layout, in pixels: virtual values scaled with ScreenRatios.
 */
public class ScreenPositions {

	/** Width of the scaled virtual screen. */
	public final int width;
	public final int margin, topMargin, padding, inset, offset, offsetX, left, top, topOffset;
	public final int textOffset, lineGap, smallGap, headerOffset, hintsTop;
	public final int smallTextSize, normalTextSize, textSize, mediumSize, completedTextSize, subtitleTextSize;
	public final int balloonSize, balloonMargin, buttonWidth;
	public final int cameraX, cameraY, cameraOffsetY, groundOffset, depthOffset;
	/** The item bar along the bottom of the screen; taps in it never reach the battlefield. */
	public final Rect inventoryBarArea;

	public ScreenPositions(ScreenRatios ratios) {
		double s = ratios.scaleX;
		width = ratios.width;
		margin = (int) (20 * s);
		topMargin = (int) (20 * s);
		padding = (int) (30 * s);
		inset = (int) (10 * s);
		offset = (int) (20 * s);
		offsetX = (int) (0 * s);
		left = (int) (0 * s);
		top = (int) (60 * s);
		topOffset = (int) (12 * s);
		textOffset = (int) (20 * s);
		lineGap = (int) (12 * s);
		smallGap = (int) (16 * s);
		headerOffset = (int) (50 * s);
		hintsTop = (int) (30 * s);
		smallTextSize = (int) (20 * s);
		normalTextSize = (int) (28 * s);
		textSize = (int) (26 * s);
		mediumSize = (int) (32 * s);
		completedTextSize = (int) (30 * s);
		subtitleTextSize = (int) (36 * s);
		balloonSize = (int) (80 * s);
		balloonMargin = (int) (12 * s);
		buttonWidth = (int) (120 * s);
		cameraX = (int) (0 * s);
		cameraY = (int) (0 * s);
		cameraOffsetY = (int) (10 * s);
		groundOffset = (int) (0 * s);
		depthOffset = (int) (40 * s);
		int barHeight = (int) (110 * s);
		inventoryBarArea = new Rect(0, ratios.height - barHeight, ratios.width, ratios.height);
	}
}
