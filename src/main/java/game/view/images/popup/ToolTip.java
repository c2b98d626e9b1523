package game.view.images.popup;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;

import game.view.GameView;

/**
 * A short text in a box, e.g. the name of the chosen item slot. GameView sets the text layout,
 * place and size; the tip shows for lifetime frames.
 */
public class ToolTip {

	public final GameView gameView;
	public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	public final int maxWidth, paddingX, paddingY;
	public StaticLayout layout;
	public int x, y, width, height;
	/** Drawn above the given point (true) or below it. */
	public boolean above;
	public int lifetime, alpha;
	public boolean visible = false;

	public ToolTip(GameView gameView) {
		this.gameView = gameView;
		backgroundPaint.setColor(Color.BLACK);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(gameView.getScreenPositions().textSize);
		if (gameView.getFontAssets() != null) {
			textPaint.setTypeface(gameView.getFontAssets().regular);
		}
		maxWidth = gameView.toScreenX(300);
		paddingX = gameView.toScreenX(12);
		paddingY = gameView.toScreenY(8);
	}

	public void draw(Canvas canvas) {
		if (!visible || layout == null) {
			return;
		}
		canvas.drawRect(x, y, x + width, y + height, backgroundPaint);
		canvas.save();
		canvas.translate(x + paddingX, y + paddingY);
		layout.draw(canvas);
		canvas.restore();
		if (--lifetime <= 0) {
			visible = false;
		}
	}
}
