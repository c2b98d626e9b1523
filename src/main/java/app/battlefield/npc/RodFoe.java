/*
 * Rod scenery placed at 800,300, the same spot RopeFoe's script uses.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class RodFoe extends StaticSceneActor {

    public RodFoe(GameView game_) {
        super(CreatureType.rod, game_);
    }

    @Override
    public String getScript() {
        return "xy [800, 300]";
    }
}
