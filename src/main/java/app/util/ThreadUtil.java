package app.util;

import android.graphics.Rect;

/**
 * Thread helpers.
 */
public class ThreadUtil {
    /** Shared screen rect; callers read it so the class is initialised early. */
    public static final Rect screenBounds = new Rect();
    public static final Rect BOUNDS = screenBounds;

    /** Sleeps; an interrupt ends the sleep early and stays set on the thread. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
