package app.battlefield;

/**
 * What part of the level is on screen. Creatures live in map coordinates and are drawn shifted by
 * backgroundX/backgroundY, the offset the background is drawn with; the camera moves that offset
 * so the hero stays in view. As a viewport it spans the whole map: width is the map width, and
 * scrollX stays 0. correctedX, the correction applied to the hero's script coordinates, is how far
 * the map is scrolled: the hero takes screen destinations.
 */
public class BattlefieldCamera {

    /** Width of the map (background). */
    public final int width;
    public final int height;
    /** Width of the screen the map is shown on. */
    public int screenWidth;
    public int correctedX;
    public final int scrollX;
    /** Where the background is drawn; 0 down to screenWidth - width. */
    public int backgroundX, backgroundY;

    public BattlefieldCamera(int width, int height) {
        this.width = width;
        this.height = height;
        this.correctedX = 0;
        this.scrollX = 0;
    }

    /** Shows the map from map x on, as far as the map reaches. */
    public void scrollTo(int x) {
        backgroundX = -Math.max(0, Math.min(x, width - screenWidth));
        correctedX = -backgroundX;
    }

    /**
     * Keeps the hero (at the given screen x) in the middle third of the screen while the map
     * allows it.
     */
    public void follow(int heroScreenX) {
        int left = screenWidth / 3;
        int right = screenWidth - screenWidth / 3;
        if (heroScreenX > right) {
            scrollTo(-backgroundX + heroScreenX - right);
        } else if (heroScreenX < left) {
            scrollTo(-backgroundX + heroScreenX - left);
        }
    }
}
