/*
 * First city soldier, unlike soldiers 2 and 3 an interactive actor, placed at 860,210 and facing
 * left.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class CitySoldier1Foe extends InteractiveActor {

    public CitySoldier1Foe(GameView game_) {
        super(CreatureType.city_soldier1, game_);
    }

    @Override
    public String getScript() {
        return "xy [860, 210], dir [left]";
    }
}
