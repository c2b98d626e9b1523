package app.purchase;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import util.Geometry;

/**
 * The back button of the purchase view: a tap closes it and returns to the game.
 */
public class SecondButton {
	public final PurchaseView view;
	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final String text;
	/** Left and text baseline. */
	public int x, y;

	public SecondButton(PurchaseView view) {
		this.view = view;
		this.text = Geometry.getString("billing_back", view.getResources());
		paint.setColor(Color.WHITE);
		paint.setTextSize(view.scaleHeight(36));
		paint.setTypeface(view.getFontAssets().title);
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Rect getBounds() {
		return new Rect(x, y - (int) paint.getTextSize(), x + (int) paint.measureText(text), y + (int) paint.descent());
	}

	/** True when the tap hit the button and closed the view. */
	public boolean onTouch(int touchX, int touchY) {
		if (!getBounds().contains(touchX, touchY)) {
			return false;
		}
		view.getActivity().finish();
		return true;
	}

	public void draw(Canvas canvas) {
		canvas.drawText(text, x, y, paint);
	}
}
