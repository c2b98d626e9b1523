package app.ui.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Opens the hints page of the chapter in progress.
 */
public class HintButton extends MenuButton {

    public HintButton(GameView gameView) {
        super(gameView);
        labelKey = "inv_menu_hint";
        loadText();
    }
}
