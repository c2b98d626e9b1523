/*
 * Placed at 1700,98 facing right, between the execution soldiers at 1600 and 1800 on that line.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class ExecuteSoldier2Foe extends StaticSceneActor {

    public ExecuteSoldier2Foe(GameView game_) {
        super(CreatureType.execute_soldier2, game_);
    }

    @Override
    public String getScript() {
        return "xy [1700, 98], dir [right]";
    }
}
