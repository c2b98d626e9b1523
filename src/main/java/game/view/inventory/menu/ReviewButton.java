package game.view.inventory.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Opens the review page: profile, info text and the rate button.
 */
public class ReviewButton extends MenuButton {

    public ReviewButton(GameView gameView) {
        super(gameView);
        labelKey = "inv_menu_info";
        loadText();
    }
}
