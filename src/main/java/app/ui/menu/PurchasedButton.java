package app.ui.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Shows whether the full game is purchased.
 */
public class PurchasedButton extends MenuButton {

    public PurchasedButton(GameView gameView) {
        super(gameView);
        labelKey = "inv_menu_purchased_no";
        loadText();
    }
}
