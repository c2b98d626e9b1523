package app.screen;

import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * The two typefaces of the game, loaded from assets/fonts.
 */
public class FontAssets {

	public final Typeface regular;
	public final Typeface title;

	public FontAssets(Resources resources) {
		regular = Typeface.createFromAsset(resources.getAssets(), "fonts/regular.ttf");
		title = Typeface.createFromAsset(resources.getAssets(), "fonts/title.ttf");
	}
}
