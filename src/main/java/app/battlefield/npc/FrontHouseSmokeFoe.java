/*
 * Smoke scenery placed at 3900,0 by its script; only its placement is overridden from
 * StaticSceneActor.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class FrontHouseSmokeFoe extends StaticSceneActor {

    public FrontHouseSmokeFoe(GameView game_) {
        super(CreatureType.front_house_smoke, game_);
    }

    @Override
    public String getScript() {
        return "xy [3900, 0]";
    }
}
