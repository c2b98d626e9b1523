/*
 * Toolbox scenery at 1800,300, ten units from where HammerFoe lies in the repair battlefield.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class RepairToolboxFoe extends StaticSceneActor {

    public RepairToolboxFoe(GameView game_) {
        super(CreatureType.repair_toolbox, game_);
    }

    @Override
    public String getScript() {
        return "xy [1800, 300]";
    }
}
