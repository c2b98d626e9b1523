package app.screen;

import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * The two typefaces of the game, loaded from assets/fonts. regular, typeface and defaultFont are
 * the same face.
 */
public class FontAssets {

	public final Typeface regular, typeface, defaultFont;
	public final Typeface title;

	public FontAssets(Resources resources) {
		regular = Typeface.createFromAsset(resources.getAssets(), "fonts/regular.ttf");
		title = Typeface.createFromAsset(resources.getAssets(), "fonts/title.ttf");
		typeface = regular;
		defaultFont = regular;
	}
}
