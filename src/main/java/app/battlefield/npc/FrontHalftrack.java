/*
 * Halftrack at the front that drives in on the first visit and draws dust around its wheel and
 * tracks. Each frame draw places the wheel and track dust at scaled offsets and counts down two
 * timers that emit sandstorm effects while the halftrack runs and walks. getScript picks the
 * drive-in sequence or a parked pose from the checkpoint flag.
 */
package app.battlefield.npc;

import android.graphics.Canvas;
import game.view.GameView;
import app.creature2.CreatureType;
import app.graphics.ItemStack;
import app.game.core.sprite.animation.effect.EffectType;
import app.game.core.story.StoryFlag;
import util.Geometry;

public class FrontHalftrack extends InteractiveActor {

    /**
     * Fixed values scaled by Geometry once, in the constructor, for the actor's life.
     */
    public final int wheelOffsetX, wheelOffsetY, trackOffsetX, trackOffsetY;
    public final WheelDust wheelDust;
    public final TrackDust trackDust;

    /**
     * Draw counters that give a wheel effect every 20 draws and a track effect every 28, counted
     * only while running and walking.
     */
    public int dustWheelTimer = 20, dustTrackTimer = 28;
    
    public FrontHalftrack(GameView game_) {
        super(CreatureType.front_halftrack, game_);
        sprite.zIndex = -999;
        wheelOffsetX = Geometry.scaleX(580, game_);
        wheelOffsetY = Geometry.scaleY(-264, game_);
        trackOffsetX = Geometry.scaleX(200 + 1, game_);
        trackOffsetY = Geometry.scaleY(322 + 8, game_);
        wheelDust = new WheelDust(this, game_);
        trackDust = new TrackDust(game_);
    }
    
    @Override
    public boolean isBlocking() {
        return false;
    }
    
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void draw(Canvas canvas_) {
        // Dust is drawn after the halftrack so it appears over it.
        super.draw(canvas_);
        wheelDust.x = getX() + wheelOffsetX;
        wheelDust.y = y + wheelOffsetY;
        wheelDust.draw(canvas_);
        // Track dust is drawn only while walking; wheel dust is drawn on every frame.
        if (isWalking()) {
            trackDust.x = getX() + trackOffsetX;
            trackDust.y = y + trackOffsetY;
            trackDust.draw(canvas_);
        }
        // The timers tick only here; when the halftrack stops they keep their count and resume
        // from it. Example: from 20, the twentieth moving draw reaches 0, fires the wheel effect
        // and resets to 20.
        if (isRunning() && isWalking()) {
            dustWheelTimer--;
            dustTrackTimer--;
            if (dustWheelTimer == 0) {
                dustWheelTimer = 20;
                notifyAction(EffectType.halftrack_dust_wheel, ItemStack.magic_sandstorm1);
            }
            if (dustTrackTimer == 0) {
                dustTrackTimer = 28;
                notifyAction(EffectType.halftrack_dust_tracks, ItemStack.magic_sandstorm1);
            }
        }
    }
    
    @Override
    public String getScript() {
        // First visit: it starts at -1300, waits, starts the idle ambiance once, drives to -400,
        // releases the front leader, drives on to 1853, purges the ambiance and merges the idle
        // animation.
        if (!game.hasCompleted(StoryFlag.ch2_front_checkpoint_reached)) {
            return new StringBuilder()
                    .append("xy [-1300, 245], dir [right], wait, ambiance [start][halftrack_idle][once], dest x [-400], proceed [").append(CreatureType.front_leader).append("], ")
                    .append("dest x [1853], ")
                    .append("ambiance [purge], ")
                    .append("creature ").append(creatureType).append(" merge [front_halftrack_idle][true], idle")
                    .toString();
        } else {
            // Later visits place it directly at the drive-in end point, 1853, 245.
            return "xy [1853, 245], dir [right], idle";
        }
    }
}
