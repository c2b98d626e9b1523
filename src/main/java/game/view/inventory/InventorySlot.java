package game.view.inventory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.game.core.inventory.ItemType;
import game.view.GameView;

/**
 * A slot of the item bar: the walk slot, the use slot or an item. Its label and its image share
 * the key "item_" + type.
 */
public class InventorySlot {

	public final GameView gameView;
	public final ItemType inventoryItemType;
	public final Rect rect = new Rect();
	public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public InventorySlot(ItemType inventoryItemType, GameView gameView) {
		this.inventoryItemType = inventoryItemType;
		this.gameView = gameView;
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(Math.max(1, gameView.toScreenX(3)));
	}

	public Rect getRect() {
		return rect;
	}

	/** String key of the slot's name, shown in the tooltip. */
	public String getLabel() {
		return "item_" + inventoryItemType.name();
	}

	public boolean isWalk() {
		return inventoryItemType == ItemType.walk;
	}

	public boolean isUse() {
		return inventoryItemType == ItemType.use;
	}

	public ItemType getInventoryItemType() {
		return inventoryItemType;
	}

	/** Draws the slot's image in its place, framed bright when it is the selected slot. */
	public void draw(Canvas canvas, boolean selected) {
		if (rect.isEmpty()) {
			return;
		}
		Bitmap image = gameView.getAnimatedImageMap().getBitmap(getLabel(), true, gameView.getBitmapGoodies().animationInfo());
		canvas.drawBitmap(image, null, rect, null);
		framePaint.setColor(selected ? Color.WHITE : Color.GRAY);
		canvas.drawRect(rect, framePaint);
	}
}
