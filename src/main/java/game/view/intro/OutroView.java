/*
 * Lays out the end-of-game screen once, at construction, from the screen's margin, line gap and
 * size. The three texts are centred StaticLayouts stacked down from the top, and a separator sits
 * between the second and third. The button is centred near the bottom edge. The positions, line
 * and paints are kept in fields for the code that draws and fades the screen.
 */
package game.view.intro;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.render.widget.MenuButton;
import game.view.GameView;
import game.view.scene.Flasher;
import util.Geometry;

/**
 * End of the game: three texts on black with a line between the second and third, and a button
 * that fades out (20 frames) to the chapter menu (OutroFlashListener). It is built hidden and
 * shown by the end_of_game interrupt (isVisible).
 */
public class OutroView {

    public final GameView gameView;
    public boolean isVisible = false;
    public final MenuButton button;
    public final Flasher flasher = new Flasher(Color.BLACK, 20);
    public final StaticLayout firstText, secondText, thirdText;
    public final Point firstPosition, secondPosition, thirdPosition;
    public final Rect lineRect;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OutroView(GameView gameView) {
        this.gameView = gameView;
        int margin = gameView.getScreenPositions().margin;
        int lineGap = gameView.getScreenPositions().lineGap;
        int width = gameView.getScreenRatios().width;
        int height = gameView.getScreenRatios().height;
        // Three margins are left on each side, matching left below, so the text column is centred.
        // For example, width 1000 and margin 20 give textWidth 880, spanning x 60 to 940.
        int textWidth = width - margin * 6;
        TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(gameView.getScreenPositions().mediumSize);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.LTGRAY);
        textPaint.setTextSize(gameView.getScreenPositions().textSize);
        if (gameView.getFontAssets() != null) {
            titlePaint.setTypeface(gameView.getFontAssets().title);
            textPaint.setTypeface(gameView.getFontAssets().regular);
        }
        firstText = layout(Geometry.resolveText("outro_title", gameView), titlePaint, textWidth);
        secondText = layout(Geometry.resolveText("outro_text", gameView), textPaint, textWidth);
        thirdText = layout(Geometry.resolveText("outro_thanks", gameView), textPaint, textWidth);
        int left = margin * 3;
        int y = margin * 2;
        firstPosition = new Point(left, y);
        // Each block starts below the previous one's height plus one lineGap.
        y += firstText.getHeight() + lineGap;
        secondPosition = new Point(left, y);
        y += secondText.getHeight() + lineGap;
        // Top and bottom are equal, so the rect marks one y across the text width.
        lineRect = new Rect(left, y, left + textWidth, y);
        linePaint.setColor(Color.GRAY);
        // The stroke is a quarter of lineGap by integer division, at least 1: lineGap 6 gives 1,
        // lineGap 12 gives 3.
        linePaint.setStrokeWidth(Math.max(1, lineGap / 4));
        y += lineGap;
        thirdPosition = new Point(left, y);
        button = new MenuButton(gameView);
        button.labelKey = "outro_button";
        button.loadText();
        // Horizontally centred, one margin above the bottom edge.
        button.place((width - button.getWidth()) / 2, height - button.getHeight() - margin);
    }

    private static StaticLayout layout(String text, TextPaint paint, int width) {
        // The width is clamped to at least 1 for screens so narrow that six margins leave no room;
        // lines are centred with plain spacing and no extra padding.
        return new StaticLayout(text, paint, Math.max(1, width), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
    }
}
