/*
 * Big explosion effect on the tankcrew battlefield. It waits at a fixed position until the
 * leader's opening script proceeds it, then plays a sound and two explosion effects. It is active
 * only until the tankcrew checkpoint.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.game.core.action.ActionType;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class TankExplosionActor extends InteractiveActor {
    public TankExplosionActor(GameView gameView) {
        super(CreatureType.tankcrew_explosion_big, gameView);
        active = !gameView.hasCompleted(StoryFlag.ch2_tankcrew_checkpoint_reached);
        // A very high z-index draws the explosion over other sprites.
        sprite.zIndex = 9999;
    }

    @Override
    public String getScript() {
        // The wait holds the explosion until the leader's third burst, which proceeds it.
        return "xy [800, 0], wait, ambiance [start][panzer_explode][once], magic [magic_explosion_big1][magic_explosion_big1], pause [1], magic [magic_explosion_big2][magic_explosion_big1]";
    }

    @Override
    public ActionType getAction() {
        // Offers no action, so using it triggers nothing.
        return ActionType.none;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }
}
