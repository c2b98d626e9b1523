package game.view.intro;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import app.render.widget.MenuButton;
import app.ui.chapter.Chapter;
import game.view.GameView;
import game.view.scene.Flasher;
import util.Geometry;

/**
 * Intro of a new game: the chapter's intro text fades in on black while drums sound (at most
 * three times), until the skip button fades over to the scene map (IntroFlashListener).
 */
public class IntroView {

    public final GameView gameView;
    public boolean isVisible = true;
    public final MenuButton skipButton;
    public final Flasher flasher = new Flasher(Color.BLACK, 20);
    public int drumCount = 0;
    /** Frames until the next drums; the first frame plays them. */
    public int drumCountdown = 1;
    /** Frames waited before the text starts to fade in. */
    public int fadeDelay = 0;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint shadowPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final String text;
    public final Rect textRect;

    public IntroView(GameView gameView) {
        this.gameView = gameView;
        int margin = gameView.getScreenPositions().margin;
        int width = gameView.getScreenRatios().width;
        int height = gameView.getScreenRatios().height;
        text = Geometry.resolveText("intro_" + Chapter.getChapterType(gameView).name(), gameView);
        textPaint.setColor(Color.rgb(237, 234, 222));
        textPaint.setTextSize(gameView.getScreenPositions().textSize);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setTextSize(gameView.getScreenPositions().textSize);
        if (gameView.getFontAssets() != null) {
            textPaint.setTypeface(gameView.getFontAssets().regular);
            shadowPaint.setTypeface(gameView.getFontAssets().regular);
        }
        textPaint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // The text starts invisible and fades in.
        textPaint.setAlpha(0);
        shadowPaint.setAlpha(0);
        textRect = new Rect(margin * 3, margin * 3, width - margin * 3, height * 3 / 4);
        skipButton = new MenuButton(gameView);
        skipButton.labelKey = "intro_skip";
        skipButton.loadText();
        skipButton.place(width - skipButton.getWidth() - margin, height - skipButton.getHeight() - margin);
    }
}
