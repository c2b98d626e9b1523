/*
 * Johnny in the city, a static scene actor whose act script only places him at 2000,217.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class CityJohnnyFoe extends StaticSceneActor {

    public CityJohnnyFoe(GameView game_) {
        super(CreatureType.city_johnny, game_);
    }

    @Override
    public String getScript() {
        return "xy [2000, 217]";
    }
}
