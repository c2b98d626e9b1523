package game.view.inventory;

import android.graphics.Color;

import app.game.core.inventory.ItemType;
import app.render.widget.MenuButton;
import app.ui.menu.ChapterMenu;
import game.view.GameView;
import game.view.scene.Flasher;
import game.view.scene.SceneView;

/**
 * The inventory: the item bar of the levels and the inventory menu opened over the game, with
 * its close button and fade. content is the scene map it is opened over.
 */
public class InventoryView {

	public final GameView gameView;
	public final ItemBar itemBar;
	/** The inventory menu. */
	public final ChapterMenu menu;
	public final SceneView content;
	/** The item shown close up (the logbook in the suitcase). */
	public final InventoryItem item;
	public final Flasher flasher;
	public final MenuButton closeButton;
	/** Volume of the sound effects, 0 to 1. */
	public float volume = 1f;
	public boolean isVisible = false;

	public InventoryView(GameView gameView) {
		this.gameView = gameView;
		itemBar = new ItemBar(gameView);
		menu = new ChapterMenu(gameView);
		content = new SceneView(gameView);
		item = new InventoryItem(ItemType.logbook, gameView);
		flasher = new Flasher(Color.BLACK, 20);
		closeButton = new MenuButton(gameView);
		closeButton.labelKey = "inv_menu_close";
		closeButton.loadText();
		closeButton.place(gameView.getScreenRatios().width - closeButton.getWidth() - closeButton.padding, closeButton.padding);
	}

	public void setVisible(boolean visible) {
		isVisible = visible;
	}

	public void show() {
		setVisible(true);
	}

	/** Reads the close label again (the language may have changed) and refreshes the item bar. */
	public void refresh() {
		closeButton.loadText();
		itemBar.refresh();
	}
}
