package game.view.screen.widgets;

import android.graphics.Color;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Shown after the hero died, in place of the inventory button: a tap on it leaves the level
 * through the damage flasher (RetryFlashListener), after which the level can be played again.
 */
public class RetryView extends MenuButton {

    public RetryView(GameView gameView) {
        super(gameView);
        labelKey = "retry_youre_dead";
        loadText();
        paint.setColor(Color.rgb(237, 234, 222));
        place((gameView.getScreenRatios().width - getWidth()) / 2,
                (gameView.getScreenRatios().height - getHeight()) / 2);
    }
}
