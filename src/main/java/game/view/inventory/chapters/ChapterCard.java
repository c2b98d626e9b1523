package game.view.inventory.chapters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.render.widget.UiTheme;
import app.ui.chapter.Chapter;
import game.view.GameView;
import util.Geometry;

/**
 * Card of one chapter in the inventory menu. A tap selects its chapter, or starts the purchase
 * while it is locked. The menu lays out its bounds.
 */
public abstract class ChapterCard {

    public final GameView gameView;
    public final Chapter chapter;
    public final boolean readOnly;
    public final Rect bounds = new Rect();
    /** An inactive card (read-only menu) is drawn dimmed. */
    public boolean active = true;
    /** A locked chapter must be purchased first. */
    public boolean locked = false;
    public String title = "";
    public String lockedText = "";
    public final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected ChapterCard(Chapter chapter, boolean readOnly, GameView gameView) {
        this.chapter = chapter;
        this.readOnly = readOnly;
        this.gameView = gameView;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(Math.max(1, gameView.getScreenPositions().padding / 4));
    }

    /** Reads the card texts in the current language and takes the look of the theme. */
    public void updateTexts(UiTheme theme) {
        title = Geometry.resolveText(chapter.name(), gameView);
        lockedText = Geometry.resolveText("inv_menu_purchased_no", gameView);
        titlePaint.setColor(theme.titleColor);
        titlePaint.setTextSize(theme.titleSize);
        titlePaint.setTypeface(theme.titleTypeface);
        textPaint.setColor(theme.lockedColor);
        textPaint.setTextSize(theme.textSize);
        textPaint.setTypeface(theme.typeface);
    }

    /** Draws the card; the selected one gets a white frame. */
    public void draw(Canvas canvas, boolean selected) {
        int alpha = active ? 255 : 110;
        framePaint.setColor(selected ? Color.WHITE : Color.GRAY);
        framePaint.setAlpha(alpha);
        canvas.drawRect(bounds, framePaint);
        titlePaint.setAlpha(alpha);
        float centerX = bounds.exactCenterX();
        float titleY = bounds.exactCenterY() - (titlePaint.ascent() + titlePaint.descent()) / 2;
        canvas.drawText(title, centerX - titlePaint.measureText(title) / 2, titleY, titlePaint);
        if (locked) {
            textPaint.setAlpha(alpha);
            canvas.drawText(lockedText, centerX - textPaint.measureText(lockedText) / 2,
                    titleY + textPaint.getFontSpacing(), textPaint);
        }
    }
}
