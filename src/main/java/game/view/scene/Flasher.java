package game.view.scene;

import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Full screen colour fade, painted over a view once per frame. Started towards the colour it
 * rises from clear to opaque in {@link #duration} frames and then, with {@link #fadeOut} set,
 * falls back to clear in as many frames; without it, the colour is held. Started away from the
 * colour it only falls. ActRunner knows it as Fade.
 */
public class Flasher {

    public int color;
    public int duration;
    public int step = 0;
    public boolean running = false;
    /** After reaching the full colour, fade back to clear (true) or hold the colour (false). */
    public boolean fadeOut = true;
    /** Rising towards the colour (true) or falling away from it (false). */
    public boolean rising = true;
    /** Runs once when the started phase ends. */
    public Runnable flashCompletedListener;
    /** Runs once when the full colour is reached. */
    public Runnable onFadedOut;
    /** Runs once when the fade is clear again after falling. */
    public Runnable onFadedIn;

    public Flasher(int color, int duration) {
        this.color = color;
        this.duration = duration;
    }

    /**
     * Starts the fade from its first step: towards the colour (true) or away from it (false).
     */
    public void start(boolean toColour) {
        rising = toColour;
        step = 0;
        running = true;
    }

    /** Current alpha of the colour, 0 (clear) to 255 (opaque). */
    public int getAlpha() {
        int length = Math.max(1, duration);
        int progress = Math.min(step, length) * 255 / length;
        return rising ? progress : 255 - progress;
    }

    /**
     * Advances one step and paints the colour at its current alpha. A stopped flasher paints only
     * a held colour.
     */
    public void paint(Canvas canvas) {
        if (!running) {
            if (rising && step >= duration && step > 0) {
                canvas.drawColor(Color.argb(255, Color.red(color), Color.green(color), Color.blue(color)));
            }
            return;
        }
        if (step < duration) {
            step++;
        }
        int alpha = getAlpha();
        if (alpha > 0) {
            canvas.drawColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        }
        if (step >= duration) {
            boolean wasRising = rising;
            if (wasRising && fadeOut) {
                // The flash is at its peak: fall back to clear, the started phase is over.
                rising = false;
                step = 0;
            } else {
                running = false;
            }
            Runnable completed = flashCompletedListener;
            flashCompletedListener = null;
            if (wasRising) {
                Runnable fadedOut = onFadedOut;
                onFadedOut = null;
                if (fadedOut != null) {
                    fadedOut.run();
                }
            } else {
                Runnable fadedIn = onFadedIn;
                onFadedIn = null;
                if (fadedIn != null) {
                    fadedIn.run();
                }
            }
            if (completed != null) {
                completed.run();
            }
        }
    }
}
