/*
 * Holds shared, anti-aliased Paint objects as static fields, so every user draws with the same
 * instances; the static block sets their colour, style and text size once, when the class is first
 * loaded. Because the paints are mutable and shared, a change made by one caller shows up
 * everywhere that paint is used.
 */
package app.ui.paint;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colors.
 */
public class PaintPalette {

	public static final Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static final Paint grey = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static final Paint yellow = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static final Paint blackLarge = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static final Paint green = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static final Paint cyan = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static final Paint yellowOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
	/** Plain paint for bitmaps; basePaint is the same paint. */
	public static final Paint DEFAULT = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static final Paint basePaint = DEFAULT;
	/** Text paint of the speech bubbles, made by the first SpeechBubble. */
	public static Paint bubblePaint;
	/** Colour of titles and promo texts. */
	public static final int text = Color.rgb(237, 234, 222);
	
	static {
		white.setColor(Color.WHITE);
		white.setStyle(Paint.Style.FILL);
		// The text size is a raw pixel value, not scaled to the screen like the sizes TextLabel
		// derives from GameView.
		white.setTextSize(24);
		
		grey.setColor(Color.LTGRAY);
		grey.setStyle(Paint.Style.FILL);
		grey.setTextSize(24);

		yellow.setColor(Color.YELLOW);						
		yellow.setStyle(Paint.Style.FILL);
		yellow.setTextSize(24);
		
		blackLarge.setColor(Color.BLACK);
		blackLarge.setStyle(Paint.Style.FILL);
		blackLarge.setTextSize(34);

		green.setColor(Color.GREEN);
		green.setStyle(Paint.Style.FILL);
		green.setStrokeWidth(2);
		green.setTextSize(24);

		cyan.setColor(Color.CYAN);						
		cyan.setStyle(Paint.Style.FILL);
		cyan.setTextSize(24);
		
		yellowOutline.setColor(Color.YELLOW);						
		yellowOutline.setStyle(Paint.Style.STROKE);
		yellowOutline.setStrokeWidth(1);
	
		// No colour is set here, so outline draws in the Paint default of opaque black.
		outline.setStyle(Paint.Style.STROKE);
		outline.setStrokeWidth(1);
	}

}
