package app.screen.widget;

import app.screen.FontAssets;
import app.screen.ScreenPositions;
import app.screen.ScreenRatios;

/**
 * A view that knows the screen layout and fonts: GameView and PurchaseView.
 */
public interface ScreenHolder {

	ScreenRatios getScreenRatios();

	ScreenPositions getScreenPositions();

	FontAssets getFontAssets();
}
