/*
 * The end mother, an interactive actor whose act script places her at 600,127, facing right.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class EndMotherFoe extends InteractiveActor {

    public EndMotherFoe(GameView game_) {
        super(CreatureType.end_mother, game_);
    }

    @Override
    public String getScript() {
        return "xy [600, 127], dir [right]";
    }
}
