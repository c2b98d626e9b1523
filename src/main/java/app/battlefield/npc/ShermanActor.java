/*
 * Sherman tank on the front battlefield, drawn far back and reported as not visible. Its start
 * position and idle depend on whether it has been seen and destroyed. While driving and not
 * destroyed it emits periodic dust-track effects.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.graphics.ItemStack;
import app.game.core.sprite.animation.effect.EffectType;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class ShermanActor extends InteractiveActor {

    /**
     * Frames left until the next dust effect; reset to 38 after each emit.
     */
    public int dustCountdown;

    public ShermanActor(GameView gameView) {
        super(CreatureType.front_sherman, gameView);
        sprite.zIndex = -999;
        dustCountdown = 38;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // leaves dust tracks every 38 frames while driving
        if (!game.hasCompleted(StoryFlag.ch2_sherman_destroyed) && isMoving()) {
            // The counter is decremented before the test, so starting from 38 the effect fires on
            // the 38th moving frame and then every 38 moving frames.
            if (--dustCountdown == 0) {
                dustCountdown = 38;
                notifyAction(EffectType.sherman_dust_tracks, ItemStack.magic_sherman_dust1);
            }
        }
    }

    @Override
    public String getScript() {
        // Not yet seen: waits at x 4400. Seen but intact: waits at x 3678, where the leader's
        // panzerfaust scene proceeds it. Destroyed: shows the ashes idle at the same spot.
        if (!game.hasCompleted(StoryFlag.ch2_fred_sees_sherman))
            return "xy [4400, 181], dir [left], wait, idle";
        else if (game.hasCompleted(StoryFlag.ch2_fred_sees_sherman) && !game.hasCompleted(StoryFlag.ch2_sherman_destroyed))
            return "xy [3678, 181], dir [left], wait, idle";
        else
            return "xy [3678, 181], dir [left], move idle [front_sherman_ashes], idle";
    }

    @Override
    public boolean isVisible() {
        return false;
    }

}
