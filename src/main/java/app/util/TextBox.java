package app.util;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;

import app.view.align.Alignment;

/**
 * A text area: bounds, padding, look and alignment of a text drawn with
 * GraphicsUtilities.drawTextBox. Without autoWrap lines only break at newlines.
 */
public class TextBox {

	public int left, top, right, bottom;
	public int padding;
	public int textSize = 24;
	public int color = Color.WHITE;
	public int alpha = 255;
	public Typeface typeface;
	public boolean autoWrap = true;
	public Alignment align = Alignment.left;

	public void setBounds(Rect bounds) {
		left = bounds.left;
		top = bounds.top;
		right = bounds.right;
		bottom = bounds.bottom;
	}
}
