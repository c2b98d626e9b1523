/*
 * The cart, a static scene actor; its act script only places it at map position 2200,200.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class CartFoe extends StaticSceneActor {

    public CartFoe(GameView game_) {
        super(CreatureType.cart, game_);
    }

    @Override
    public String getScript() {
        return "xy [2200, 200]";
    }
}
