package app.ui.menu;

import app.game.progress.GameProgressManager;
import game.view.GameView;
import util.Geometry;

/**
 * Switches the game to the language of a flag entry ("flag_" + language code). GameView knew it
 * as EntryDialog.
 */
public class ChapterSelector {

    public final GameView gameView;

    public ChapterSelector(GameView gameView) {
        this.gameView = gameView;
    }

    /**
     * Sets the language of the flag and reloads the texts already shown. A choice of the player
     * (userChoice) is saved at once, so the next start keeps it.
     */
    public void select(String flagName, boolean userChoice) {
        if (flagName == null || !flagName.startsWith("flag_")) {
            return;
        }
        Geometry.setLanguage(flagName.replaceFirst("flag_", ""), gameView.getResources());
        gameView.loadingText = Geometry.getString("battle_act_loading", gameView.getResources());
        ChapterMenu menu = gameView.getInventoryView().menu;
        menu.statusText = flagName;
        if (menu.initialized) {
            menu.loadTexts(gameView);
            menu.layoutButtons();
        }
        if (userChoice) {
            GameProgressManager.saveGame(gameView);
        }
    }
}
