package app.purchase;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import util.Geometry;

/**
 * The buy button of the purchase view: a tap asks Google Play for the product, which leads to the
 * purchase flow. Disabled (greyed, no reaction) once the game is bought.
 */
public class BillingPurchaseButton {
	public final PurchaseView view;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final String text;
	/** Left and text baseline. */
	public int x, y;
	public boolean enabled = true;

	public BillingPurchaseButton(PurchaseView view) {
		this(view, "billing_buy");
	}

	protected BillingPurchaseButton(PurchaseView view, String textKey) {
		this.view = view;
		this.text = Geometry.getString(textKey, view.getResources());
		paint.setColor(Color.WHITE);
		paint.setTextSize(view.scaleHeight(22));
		paint.setTypeface(view.getFontAssets().title);
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Rect getBounds() {
		return new Rect(x, y - (int) paint.getTextSize(), x + (int) paint.measureText(text), y + (int) paint.descent());
	}

	/** True when the tap hit the enabled button and started the purchase. */
	public boolean onTouch(int touchX, int touchY) {
		if (!enabled || !getBounds().contains(touchX, touchY)) {
			return false;
		}
		view.getActivity().queryProducts();
		return true;
	}

	public void draw(Canvas canvas) {
		paint.setAlpha(enabled ? 255 : 100);
		canvas.drawText(text, x, y, paint);
	}
}
