/*
 * Potato scenery placed at 1500,400 by its script, with nothing else overridden.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class PotatoesFoe extends StaticSceneActor {

    public PotatoesFoe(GameView game_) {
        super(CreatureType.potatoes, game_);
    }

    @Override
    public String getScript() {
        return "xy [1500, 400]";
    }
}
