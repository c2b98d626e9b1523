/*
 * Reads the text settings of the menu cards from GameView once, at construction; the sizes come
 * from ScreenPositions and are already scaled to the display.
 */
package app.render.widget;

import android.graphics.Color;
import android.graphics.Typeface;

import game.view.GameView;

/**
 * Text look of the menu cards: colours, sizes and typefaces read from the screen metrics.
 */
public class UiTheme {

    public final int titleColor = Color.WHITE;
    public final int lockedColor = Color.GRAY;
    public final int textSize;
    public final int titleSize;
    public final Typeface typeface;
    public final Typeface titleTypeface;

    public UiTheme(GameView gameView) {
        textSize = gameView.getScreenPositions().textSize;
        titleSize = gameView.getScreenPositions().mediumSize;
        // Both typefaces stay null when GameView has no FontAssets, so any code that uses them
        // must handle a null typeface.
        typeface = gameView.getFontAssets() == null ? null : gameView.getFontAssets().regular;
        titleTypeface = gameView.getFontAssets() == null ? null : gameView.getFontAssets().title;
    }
}
