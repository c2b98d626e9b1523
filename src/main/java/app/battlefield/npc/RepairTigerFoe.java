/*
 * Tiger scenery placed at 1200,150 by its script, with nothing else overridden.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class RepairTigerFoe extends StaticSceneActor {

    public RepairTigerFoe(GameView game_) {
        super(CreatureType.repair_tiger, game_);
    }

    @Override
    public String getScript() {
        return "xy [1200, 150]";
    }
}
