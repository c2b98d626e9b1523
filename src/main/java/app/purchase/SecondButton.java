package app.purchase;

/**
 * The back button of the purchase view: drawn as the buy button is, a tap closes the view and
 * returns to the game.
 */
public class SecondButton extends BillingPurchaseButton {

	public SecondButton(PurchaseView view) {
		super(view, "billing_back");
	}

	/** True when the tap hit the button and closed the view. */
	@Override
	public boolean onTouch(int touchX, int touchY) {
		if (!getBounds().contains(touchX, touchY)) {
			return false;
		}
		view.getActivity().finish();
		return true;
	}
}
