/*
 * Closet scenery placed at 1500,60 by its script, with nothing else overridden from
 * StaticSceneActor.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class MedicClosetFoe extends StaticSceneActor {

    public MedicClosetFoe(GameView game_) {
        super(CreatureType.medic_closet, game_);
    }

    @Override
    public String getScript() {
        return "xy [1500, 60]";
    }
}
