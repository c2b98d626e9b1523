/*
 * Basket on bike, a static scene actor whose act script only places it at map position 600,300.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class BasketOnBikeFoe extends StaticSceneActor {

    public BasketOnBikeFoe(GameView game_) {
        super(CreatureType.basket_on_bike, game_);
    }

    @Override
    public String getScript() {
        return "xy [600, 300]";
    }
}
