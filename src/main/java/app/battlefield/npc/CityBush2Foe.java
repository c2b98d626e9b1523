/*
 * Second city bush, a static scene actor whose act script only places it at map position 2350,250.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class CityBush2Foe extends StaticSceneActor {

    public CityBush2Foe(GameView game_) {
        super(CreatureType.city_bush2, game_);
    }

    @Override
    public String getScript() {
        return "xy [2350, 250]";
    }
}
