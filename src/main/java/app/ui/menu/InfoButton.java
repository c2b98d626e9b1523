package app.ui.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Shows the studio and build info.
 */
public class InfoButton extends MenuButton {

    public InfoButton(GameView gameView) {
        super(gameView);
        labelKey = "inv_menu_info";
        loadText();
    }
}
