/*
 * Draws a speech balloon on a battlefield canvas. It has three layers: a balloon image, an icon,
 * and a pre-laid-out text block, each placed at a fixed scaled offset from one clamped origin.
 * Callers set textLayout, iconBitmap and textX and turn on visible before draw runs. Each frame,
 * draw keeps the balloon on screen and picks the taller balloon image for long texts. It caches
 * both balloon images in the shared BitmapGoodies.
 */
package app.bubble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.StaticLayout;

import game.view.GameView;
import app.creature.CreatureCore;
import app.graphics.ItemStack;
import app.screen.BitmapGoodies;
import app.ui.paint.PaintPalette;
import game.view.util.GraphicsUtilities;
import app.util.TextLayoutHelper;
import util.Geometry;

public class SpeechBubble {

	public final GameView game;
	public final TextLayoutHelper layoutHelper;
	/**
	 * The text block (offsetX, offsetY) and the icon (iconOffsetX, iconOffsetY) are inset from the
	 * balloon origin by these amounts, scaled from fixed layout units in the constructor.
	 */
	public final int offsetY;
	public final int iconOffsetY;
	public final int iconOffsetX;
	public final int offsetX;
	public    String text;
	public    StaticLayout textLayout;
	public    Bitmap iconBitmap;
	public    final Point position;
	public    boolean visible;
	public    long lastUpdate;
	public    int  textX;
	/**
	 * Start height of the balloon before clamping, a scaled 20 units from the top.
	 */
	public final int maxY;
	public    CreatureCore iconAnim;
	public final Paint paint;
	
	/**
	 * Only the first bubble ever constructed configures the shared paint, so its game's text size
	 * and typeface apply to every later bubble.
	 */
	public SpeechBubble(GameView game) {
		// shared text paint, created once
		if(PaintPalette.bubblePaint == null) {
			PaintPalette.bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			PaintPalette.bubblePaint.setColor(Color.rgb(216, 216, 216));
			PaintPalette.bubblePaint.setTextSize(game.getScreenRatios().positions.normalTextSize);
			PaintPalette.bubblePaint.setStyle(Paint.Style.FILL);
			PaintPalette.bubblePaint.setTypeface(game.getFontAssets().regular);
		}
		Paint textPaint = PaintPalette.bubblePaint;
		this.game = game;
		layoutHelper = GraphicsUtilities.layoutFor(textPaint, game);
		this.text = null;
		position = new Point();
		offsetX = Geometry.scaleWidth(260, game);
		offsetY = Geometry.scaleHeight(60, game);
		iconOffsetX = Geometry.scaleWidth(40, game);
		iconOffsetY = Geometry.scaleHeight(60, game);
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setTextSize(game.getScreenPositions().normalTextSize);
		visible = false;
		maxY = Geometry.scaleHeight(20, game);
	}
	
	public void draw(Canvas canvas) {
		if(visible) {
			position.x = textX;
			position.y = maxY;
			int bubbleX = textX;
			int bubbleY = maxY;
			// keep the bubble inside the screen
			if(textLayout.getLineWidth(0) + bubbleX + offsetX > layoutHelper.game.getScreenRatios().width) {
				// Only the first line's width is tested. Example: screen width 1920, textX 1500,
				// line width 300 and offsetX 260 sum to 2060, so bubbleX becomes 1920 - 300 - 260
				// - margin.
				bubbleX = (int) (layoutHelper.game.getScreenRatios().width - textLayout.getLineWidth(0) - offsetX - layoutHelper.game.getScreenPositions().margin);
			}
			// A non-positive start height is replaced by the top margin. Otherwise the balloon is
			// lifted so that the text, inset by offsetY, ends a margin above the screen bottom.
			if(bubbleY <= 0) {
				bubbleY = layoutHelper.game.getScreenPositions().topMargin;
			} else if(textLayout.getHeight() + bubbleY + offsetY > layoutHelper.game.getScreenRatios().height) {
				bubbleY = layoutHelper.game.getScreenRatios().height - textLayout.getHeight() - offsetY - layoutHelper.game.getScreenPositions().margin;
			}
			position.x = bubbleX;
			position.y = bubbleY;
			Bitmap bitmap;
			// Texts of six or more lines use the second balloon image. Each image is loaded once
			// on demand and needs a battlefield view, or checkNotNull fails.
			if(textLayout.getLineCount()>5) {
				BitmapGoodies bitmapGoodies = game.getBitmapGoodies();
				Geometry.checkNotNull(bitmapGoodies.game.getBattlefieldView(), "Balloon kan alleen in battlefield");
				if(bitmapGoodies.balloonBar2 == null) {
					bitmapGoodies.balloonBar2 = bitmapGoodies.game.getBattlefieldView().imageMap
							.getBitmap(ItemStack.balloon_bar2.getResourceKey(), false, bitmapGoodies.animationInfo());
				}
				bitmap = bitmapGoodies.balloonBar2;
			} else {
				BitmapGoodies bitmapGoodies = game.getBitmapGoodies();
				Geometry.checkNotNull(bitmapGoodies.game.getBattlefieldView(), "Balloon kan alleen in battlefield");
				if(bitmapGoodies.balloonBar1 == null) {
					bitmapGoodies.balloonBar1 = bitmapGoodies.game.getBattlefieldView().imageMap
							.getBitmap(ItemStack.balloon_bar1.getResourceKey(), false, bitmapGoodies.animationInfo());
				}
				bitmap = bitmapGoodies.balloonBar1;
			}
			// Layers are drawn balloon first, then icon, then text, so each one paints over the
			// previous.
			canvas.drawBitmap(bitmap, position.x, position.y, paint);
			canvas.drawBitmap(iconBitmap, position.x+iconOffsetX, position.y+iconOffsetY, paint);
			int left = position.x + offsetX;
			int top = position.y + offsetY;
			// restore undoes the translation, so later drawing on this canvas keeps its own
			// coordinates.
			canvas.save();
			canvas.translate(left, top);
			textLayout.draw(canvas);
			canvas.restore();
		}
	}
}
