/*
 * Farm hole scenery placed at 1200,350 by its script, with nothing else overridden.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class FarmHoleFoe extends StaticSceneActor {

    public FarmHoleFoe(GameView game_) {
        super(CreatureType.farm_hole, game_);
    }

    @Override
    public String getScript() {
        return "xy [1200, 350]";
    }
}
