package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * Stands in for the hidden hero at 2234,98 until the execution intro proceeds it and shows the hero.
 */
public class ExecuteFredDummyFoe extends StaticSceneActor {

    public ExecuteFredDummyFoe(GameView game_) {
        super(CreatureType.execute_fred_dummy, game_);
    }

    @Override
    public String getScript() {
        return "xy [2234, 98], dir [left], wait, hide";
    }
}
