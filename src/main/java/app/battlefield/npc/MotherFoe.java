/*
 * Places the mother at 500,180 facing right; use and actions stay as InteractiveActor defines
 * them.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class MotherFoe extends InteractiveActor {

    public MotherFoe(GameView game_) {
        super(CreatureType.mother, game_);
    }

    @Override
    public String getScript() {
        return "xy [500, 180], dir [right]";
    }
}
