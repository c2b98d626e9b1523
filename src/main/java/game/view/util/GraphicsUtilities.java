package game.view.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.screen.ScreenRatios;
import app.util.TextBox;
import app.util.TextLayoutHelper;
import app.view.align.Alignment;
import game.view.GameView;

/**
 * Text and border drawing shared by the views.
 */
public class GraphicsUtilities {

	public static final Paint borderPaint = new Paint();

	static {
		borderPaint.setColor(Color.BLACK);
		borderPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Draws a text wrapped at width from (x, y); lines below y + height are clipped.
	 */
	public static void drawText(String text, int x, int y, int width, int height, int textSize, int color,
			Typeface typeface, Canvas canvas) {
		TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textSize);
		paint.setColor(color);
		paint.setTypeface(typeface);
		StaticLayout layout = new StaticLayout(text, paint, Math.max(1, width), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
		canvas.translate(x, y);
		layout.draw(canvas);
		canvas.restore();
	}

	/**
	 * Draws a text in the box (left, top, right, bottom), aligned as align says (center, bottom,
	 * top, right, otherwise left at the top).
	 */
	public static void drawTextBox(String text, int left, int top, int right, int bottom, int padding, int textSize,
			int color, boolean autoWrap, Alignment align, Typeface typeface, Canvas canvas) {
		TextBox box = new TextBox();
		box.setBounds(new Rect(left, top, right, bottom));
		box.padding = padding;
		box.textSize = textSize;
		box.color = color;
		box.autoWrap = autoWrap;
		box.align = align;
		box.typeface = typeface;
		drawTextBox(text, box, canvas);
	}

	public static void drawTextBox(String text, TextBox box, Canvas canvas) {
		TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(box.textSize);
		paint.setColor(box.color);
		paint.setAlpha(box.alpha);
		paint.setTypeface(box.typeface);
		int width = Math.max(1, box.right - box.left - 2 * box.padding);
		if (!box.autoWrap) {
			width = Math.max(width, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
		}
		Layout.Alignment horizontal = box.align == Alignment.right ? Layout.Alignment.ALIGN_OPPOSITE
				: box.align == Alignment.center || box.align == Alignment.bottom ? Layout.Alignment.ALIGN_CENTER
				: Layout.Alignment.ALIGN_NORMAL;
		StaticLayout layout = new StaticLayout(text, paint, width, horizontal, 1.0F, 0.0F, false);
		int y = box.top + box.padding;
		if (box.align == Alignment.center) {
			y = (box.top + box.bottom - layout.getHeight()) / 2;
		} else if (box.align == Alignment.bottom) {
			y = box.bottom - box.padding - layout.getHeight();
		}
		canvas.save();
		canvas.translate(box.left + box.padding, y);
		layout.draw(canvas);
		canvas.restore();
	}

	/**
	 * Paints the borders around the virtual screen black. The canvas is translated by the offsets.
	 */
	public static void drawBorders(ScreenRatios ratios, Canvas canvas) {
		int x = ratios.offsetX, y = ratios.offsetY;
		if (x > 0) {
			canvas.drawRect(-x, -y, 0, ratios.height + y, borderPaint);
			canvas.drawRect(ratios.width, -y, ratios.width + x + 1, ratios.height + y, borderPaint);
		}
		if (y > 0) {
			canvas.drawRect(-x, -y, ratios.width + x, 0, borderPaint);
			canvas.drawRect(-x, ratios.height, ratios.width + x, ratios.height + y + 1, borderPaint);
		}
	}

	/**
	 * A centred layout of text as wide as rect.
	 */
	public static StaticLayout layoutText(String text, TextPaint paint, Rect rect) {
		return new StaticLayout(text, paint, Math.max(1, rect.width()), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
	}

	/**
	 * Draws a layout vertically centred in rect.
	 */
	public static void drawInRect(StaticLayout layout, Rect rect, Canvas canvas) {
		drawAt(layout, new Point(rect.left, rect.top + (rect.height() - layout.getHeight()) / 2), canvas);
	}

	public static void drawAt(StaticLayout layout, Point position, Canvas canvas) {
		canvas.save();
		canvas.translate(position.x, position.y);
		layout.draw(canvas);
		canvas.restore();
	}

	public static TextLayoutHelper layoutFor(Paint paint, GameView game) {
		return new TextLayoutHelper(paint, game);
	}

	/**
	 * Lays a text out at the helper's paint and width.
	 */
	public static StaticLayout layout(String text, TextLayoutHelper helper) {
		return new StaticLayout(text, helper.paint, Math.max(1, helper.width), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
	}
}
