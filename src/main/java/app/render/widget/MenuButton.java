package app.render.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import game.view.GameView;
import util.Geometry;

/**
 * Text button of the menus: a label in a framed box. GameView knew it as LabelButton.
 */
public class MenuButton {

    public final GameView view, gameView;
    /** Paint of the label; its colour greys out a button that cannot be used. */
    public final Paint paint;
    public final Paint framePaint;
    public final Rect bounds = new Rect();
    public String text = "";
    /** String key of the label; loadText() reads it again, e.g. after a language change. */
    public String labelKey;
    public int padding;

    public MenuButton(GameView gameView) {
        this.view = gameView;
        this.gameView = gameView;
        padding = gameView.getScreenPositions().padding;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(gameView.getScreenPositions().textSize);
        if (gameView.getFontAssets() != null) {
            paint.setTypeface(gameView.getFontAssets().regular);
        }
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setColor(Color.argb(160, 40, 40, 40));
    }

    /** Reads the label of labelKey in the current language. */
    public void loadText() {
        if (labelKey != null) {
            text = Geometry.getString(labelKey, gameView.getResources());
        }
    }

    /** Puts the button's top left corner at (left, top), sized to its label. */
    public void place(int left, int top) {
        int width = (int) paint.measureText(text == null ? "" : text) + padding * 2;
        int height = (int) (paint.getFontSpacing() + padding * 2);
        bounds.set(left, top, left + width, top + height);
    }

    public int getWidth() {
        return (int) paint.measureText(text == null ? "" : text) + padding * 2;
    }

    public int getHeight() {
        return (int) (paint.getFontSpacing() + padding * 2);
    }

    public boolean contains(int x, int y) {
        return bounds.contains(x, y);
    }

    public void draw(Canvas canvas) {
        if (bounds.isEmpty()) {
            place(bounds.left, bounds.top);
        }
        canvas.drawRect(bounds, framePaint);
        if (text != null) {
            float baseline = bounds.top + padding - paint.ascent();
            canvas.drawText(text, bounds.left + padding, baseline, paint);
        }
    }
}
