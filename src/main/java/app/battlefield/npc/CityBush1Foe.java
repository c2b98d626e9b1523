/*
 * First city bush, a static scene actor whose act script only places it at map position 2100,250.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class CityBush1Foe extends StaticSceneActor {

    public CityBush1Foe(GameView game_) {
        super(CreatureType.city_bush1, game_);
    }

    @Override
    public String getScript() {
        return "xy [2100, 250]";
    }
}
