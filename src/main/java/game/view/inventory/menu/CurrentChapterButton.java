package game.view.inventory.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Selects the chapter in progress again on the chapter page.
 */
public class CurrentChapterButton extends MenuButton {

    public CurrentChapterButton(GameView gameView) {
        super(gameView);
        labelKey = "inv_menu_current_chapter";
        loadText();
    }
}
