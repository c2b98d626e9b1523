/*
 * Flower scenery placed at 150,300 near the home exit, with nothing else overridden.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HomeFlowersFoe extends StaticSceneActor {

    public HomeFlowersFoe(GameView game_) {
        super(CreatureType.home_flowers, game_);
    }

    @Override
    public String getScript() {
        return "xy [150, 300]";
    }
}
