package app.ui.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Opens the Play in-app review from the review page. It is made when the review page first
 * opens and sits centred at the foot of the screen.
 */
public class RateButton extends MenuButton {

    public RateButton(GameView gameView) {
        super(gameView);
        labelKey = "rate_this_game";
        loadText();
        place((gameView.getScreenRatios().width - getWidth()) / 2,
                gameView.getScreenRatios().height - getHeight() - gameView.getScreenPositions().margin);
    }
}
