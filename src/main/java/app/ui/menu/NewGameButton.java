package app.ui.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Starts the selected chapter anew; asks for a second tap first (label inv_menu_new_game_confirm).
 * Its label names the chapter, so the menu sets it (inv_menu_new_game).
 */
public class NewGameButton extends MenuButton {

    public NewGameButton(GameView gameView) {
        super(gameView);
    }
}
