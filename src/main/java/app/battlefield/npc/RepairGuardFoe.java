/*
 * Places the repair guard at 2200,210 facing right; use and actions stay as InteractiveActor
 * defines them.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class RepairGuardFoe extends InteractiveActor {

    public RepairGuardFoe(GameView game_) {
        super(CreatureType.repair_guard, game_);
    }

    @Override
    public String getScript() {
        return "xy [2200, 210], dir [right]";
    }
}
