/*
 * Home art scenery placed at 650,100 by its script, with nothing else overridden.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HomeArtFoe extends StaticSceneActor {

    public HomeArtFoe(GameView game_) {
        super(CreatureType.home_art, game_);
    }

    @Override
    public String getScript() {
        return "xy [650, 100]";
    }
}
