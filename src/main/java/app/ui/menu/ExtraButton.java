package app.ui.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Extra button of the chapter menu.
 */
public class ExtraButton extends MenuButton {

    public ExtraButton(GameView gameView) {
        super(gameView);
    }
}
