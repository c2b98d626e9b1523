package game.view.inventory;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.game.core.inventory.ItemType;
import game.view.GameView;

/**
 * The item bar along the bottom of a level: the walk slot, the use slot and the items of the
 * chapter played. A tap selects a slot; selected is never null (walk by default).
 */
public class ItemBar {

	public final GameView gameView;
	public final InventorySlot walkSlot, useSlot;
	/** The items held, of both chapters; only those of the chapter played get a place. */
	public final List<InventoryItem> items = new CopyOnWriteArrayList<>();
	public InventorySlot selected;
	/** Left edge of the first item; offset is where the items start now. */
	public final int startOffset;
	public int offset;
	public final int gap, slotSize;

	public ItemBar(GameView gameView) {
		this.gameView = gameView;
		Rect area = gameView.getScreenPositions().inventoryBarArea;
		gap = gameView.getScreenPositions().inset;
		slotSize = area.height() - 2 * gap;
		walkSlot = new InventorySlot(ItemType.walk, gameView);
		walkSlot.rect.set(area.left + gap, area.top + gap, area.left + gap + slotSize, area.bottom - gap);
		useSlot = new InventorySlot(ItemType.use, gameView);
		useSlot.rect.set(walkSlot.rect.right + gap, walkSlot.rect.top, walkSlot.rect.right + gap + slotSize, walkSlot.rect.bottom);
		startOffset = useSlot.rect.right + 3 * gap;
		offset = startOffset;
		selected = walkSlot;
	}

	public boolean hits(int x, int y, Rect rect) {
		return rect.contains(x, y);
	}

	/** Adds an item not held yet. */
	public void add(ItemType type) {
		if (!hasItem(type)) {
			items.add(new InventoryItem(type, gameView));
			layout();
		}
	}

	public boolean hasItem(ItemType type) {
		for (InventoryItem item : items) {
			if (item.inventoryItemType == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Selects the walk slot, or the use slot in a close-up without a hero, where the player can't
	 * choose it and every creature reacts to use only.
	 */
	public void resetSelection() {
		selected = gameView.isBattlefield() && !gameView.getBattlefieldView().scene.level.isHeroVisible() ? useSlot : walkSlot;
	}

	/** Places the items again and selects the walk slot. */
	public void refresh() {
		layout();
		resetSelection();
	}

	/** Puts the items of the chapter played side by side from offset; the others get no place. */
	public void layout() {
		int chapter = gameView.getGameProgress().getChapter();
		int x = offset;
		for (InventoryItem item : items) {
			if (item.inventoryItemType.getChapter() == chapter) {
				item.rect.set(x, walkSlot.rect.top, x + slotSize, walkSlot.rect.bottom);
				x += slotSize + gap;
			} else {
				item.rect.setEmpty();
			}
		}
	}

	public void draw(Canvas canvas) {
		walkSlot.draw(canvas, selected == walkSlot);
		useSlot.draw(canvas, selected == useSlot);
		for (InventoryItem item : items) {
			item.draw(canvas, selected == item);
		}
	}
}
