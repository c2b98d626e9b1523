/*
 * Menu button labelled from the inv_menu_leave string; its constructor loads that label but sets
 * no position.
 */
package game.view.inventory.menu;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Leaves the game (activity.leaveGame()).
 */
public class LeaveButton extends MenuButton {

    public LeaveButton(GameView gameView) {
        super(gameView);
        labelKey = "inv_menu_leave";
        loadText();
    }
}
