package game.view.inventory.buttons;

import app.render.widget.MenuButton;
import game.view.GameView;

/**
 * Button in the top right corner of the scene map and the levels that opens the inventory.
 */
public class InventoryOpenButton extends MenuButton {

	public InventoryOpenButton(GameView gameView) {
		super(gameView);
		labelKey = "inv_open";
		loadText();
		// Small enough to stay above the text of the speech balloons (from y 80).
		padding = gameView.getScreenPositions().inset;
		place(gameView.getScreenRatios().width - getWidth() - padding, padding);
	}
}
