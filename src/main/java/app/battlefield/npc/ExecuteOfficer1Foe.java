/*
 * Execution-scene officer placed at 1500,90 facing right; only its starting script is overridden
 * from StaticSceneActor.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class ExecuteOfficer1Foe extends StaticSceneActor {

    public ExecuteOfficer1Foe(GameView game_) {
        super(CreatureType.execute_officer1, game_);
    }

    @Override
    public String getScript() {
        return "xy [1500, 90], dir [right]";
    }
}
