package game.view.inventory;

import app.game.core.inventory.ItemType;
import game.view.GameView;

/**
 * An item in the item bar. state is the item's own state (e.g. the page of the logbook);
 * defaultState the state it starts with.
 */
public class InventoryItem extends InventorySlot {

	public int state, defaultState;

	public InventoryItem(ItemType inventoryItemType, GameView gameView) {
		super(inventoryItemType, gameView);
	}
}
