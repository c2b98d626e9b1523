package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * Guard of the officers battlefield. OfficersGuardTrigger stops the hero past x 480 and plays his lines.
 */
public class OfficersGuardFoe extends InteractiveActor {

    public OfficersGuardFoe(GameView game_) {
        super(CreatureType.officers_guard, game_);
    }

    @Override
    public String getScript() {
        return "xy [540, 40], dir [left]";
    }
}
