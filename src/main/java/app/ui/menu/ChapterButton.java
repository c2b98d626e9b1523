package app.ui.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Plays the selected chapter; greyed, and refused, when that chapter is completed. Its label
 * names the chapter, so the menu sets it (change_chapter).
 */
public class ChapterButton extends MenuButton {

    public ChapterButton(GameView gameView) {
        super(gameView);
    }
}
