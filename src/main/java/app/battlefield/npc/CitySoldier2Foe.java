/*
 * Second city soldier, a static scene actor whose act script places him at 960,200, facing left.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class CitySoldier2Foe extends StaticSceneActor {

    public CitySoldier2Foe(GameView game_) {
        super(CreatureType.city_soldier2, game_);
    }

    @Override
    public String getScript() {
        return "xy [960, 200], dir [left]";
    }
}
