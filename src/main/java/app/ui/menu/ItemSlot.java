/*
 * Lays out one language entry of the flags page and draws it. The constructor fixes the entry's
 * rectangle from its column, its row and the scaled screen size, and builds the label from the
 * language's own name. draw only recolours the frame, lighting the entry whose type name equals
 * the menu's statusText, which ChapterSelector.select sets to the chosen flag name.
 */
package app.ui.menu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Locale;

import game.view.GameView;
import game.view.inventory.menu.MenuEntryType;

/**
 * One entry (language flag) on the menu's flags page, in a grid of two columns of seven rows.
 * GameView knew it as MenuEntry.
 */
public class ItemSlot {

    public static final int ROWS = 7;

    public final MenuEntryType type;
    public final int column, row;
    public final GameView gameView;
    public final Rect bounds = new Rect();
    public final String label;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemSlot(MenuEntryType type, int column, int row, GameView gameView) {
        this.type = type;
        this.column = column;
        this.row = row;
        this.gameView = gameView;
        Locale locale = new Locale(type.getLanguage());
        String name = locale.getDisplayLanguage(locale);
        // Capitalises the first letter using the language's own locale rules; an empty display
        // name falls back to the raw language code.
        label = name.isEmpty() ? type.getLanguage() : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
        int margin = gameView.getScreenPositions().margin;
        int columnWidth = (gameView.getScreenRatios().width - margin * 3) / 2;
        // The height is split into ROWS + 1 bands, one more than the rows used. For example, a
        // height of 720 with margin 20 gives (720 - 40) / 8 = 85 px per row, and a width of 1280
        // gives columns of (1280 - 60) / 2 = 610 px.
        int rowHeight = (gameView.getScreenRatios().height - margin * 2) / (ROWS + 1);
        int left = margin + column * (columnWidth + margin);
        int top = margin + row * rowHeight;
        bounds.set(left, top, left + columnWidth, top + rowHeight - margin / 2);
        paint.setColor(Color.WHITE);
        paint.setTextSize(gameView.getScreenPositions().textSize);
        if (gameView.getFontAssets() != null) {
            paint.setTypeface(gameView.getFontAssets().regular);
        }
        framePaint.setColor(Color.argb(160, 40, 40, 40));
    }

    public void draw(Canvas canvas) {
        // The entry of the language in use is framed lighter.
        boolean current = type.name().equals(gameView.getInventoryView().menu.statusText);
        framePaint.setColor(current ? Color.argb(200, 90, 90, 90) : Color.argb(160, 40, 40, 40));
        canvas.drawRect(bounds, framePaint);
        // Centres the text vertically: ascent is negative, so subtracting half of ascent + descent
        // puts the baseline below the centre by half the glyph height.
        float baseline = bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(label, bounds.left + gameView.getScreenPositions().padding, baseline, paint);
    }
}
