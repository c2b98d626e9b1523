package game.view.screen;

/**
 * Where and when the current touch went down, kept by the GameTouchListener between events.
 */
public class GestureState {

    public float downX, downY;
    public long downTime;
    /** True between a finger going down and coming up. */
    public boolean down;
}
