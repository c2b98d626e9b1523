/*
 * Cart scenery for the rope, placed at 1200,250, with nothing else overridden.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class RopeKarFoe extends StaticSceneActor {

    public RopeKarFoe(GameView game_) {
        super(CreatureType.rope_kar, game_);
    }

    @Override
    public String getScript() {
        return "xy [1200, 250]";
    }
}
