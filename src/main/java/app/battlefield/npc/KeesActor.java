/*
 * Kees placed at a fixed position. It is never visible or targetable, and is active only until the
 * third soldier has left with karel.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;
import app.game.core.story.StoryFlag;

public class KeesActor extends InteractiveActor {

    public KeesActor(GameView gameView) {
        super(CreatureType.kees, gameView);
        // Inactive for good once that departure flag is set.
        active = !gameView.hasCompleted(StoryFlag.ch1_soldier3_left_with_karel);
    }

    @Override
    public String getScript() {
        return "xy [1696, 223]";
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isTargetable() {
        return false;
    }
}
