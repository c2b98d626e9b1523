/*
 * Places the officers_map actor at map point 1600,0 by script; taps reach only the inherited empty
 * onUse.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class OfficersMapFoe extends StaticSceneActor {

    public OfficersMapFoe(GameView game_) {
        super(CreatureType.officers_map, game_);
    }

    @Override
    public String getScript() {
        // Only a position step, with no walk or loop, so the actor stays there.
        return "xy [1600, 0]";
    }
}
