package app.ui.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Opens the page of language flags (menu entries).
 */
public class FlagsButton extends MenuButton {

    public FlagsButton(GameView gameView) {
        super(gameView);
        labelKey = "inv_menu_flags";
        loadText();
    }
}
