/*
 * Execution-scene guard placed at 2400,98 facing left, on the same line as the execution soldiers.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class ExecuteGuardFoe extends StaticSceneActor {

    public ExecuteGuardFoe(GameView game_) {
        super(CreatureType.execute_guard, game_);
    }

    @Override
    public String getScript() {
        return "xy [2400, 98], dir [left]";
    }
}
