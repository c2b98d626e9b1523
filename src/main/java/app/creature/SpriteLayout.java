package app.creature;

import com.adventure.game.graphics.ActionState;

/**
 * Per-creature sprite layout: draw order (zIndex, higher is drawn later), offsets of overlays,
 * the size of the current frame, its scale, the digit a lock wheel shows and the animation state.
 */
public class SpriteLayout {

    public int zIndex;
    public int offsetX, offsetY;
    public int digit;
    public int width, halfWidth, height;
    public double scale = 1;
    public final ActionState animation;

    public SpriteLayout(ActionState animation) {
        this.animation = animation;
    }
}
