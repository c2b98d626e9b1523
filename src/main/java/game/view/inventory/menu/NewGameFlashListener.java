package game.view.inventory.menu;

import app.game.progress.GameProgressManager;
import app.ui.menu.ChapterMenu;

/**
 * Runs when the menu has faded out after the confirmed new game: the menu closes and the chapter
 * set on the progress starts anew (intro first).
 */
public class NewGameFlashListener implements Runnable {

    public final ChapterMenu menu;

    public NewGameFlashListener(ChapterMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.close();
        GameProgressManager.startNewGame(menu.gameView);
    }
}
