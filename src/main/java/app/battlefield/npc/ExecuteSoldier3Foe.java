/*
 * Placed at 1800,98 facing right, the last of the three execution soldiers on that line.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class ExecuteSoldier3Foe extends StaticSceneActor {

    public ExecuteSoldier3Foe(GameView game_) {
        super(CreatureType.execute_soldier3, game_);
    }

    @Override
    public String getScript() {
        return "xy [1800, 98], dir [right]";
    }
}
