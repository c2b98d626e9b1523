package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HomeSoldier4Foe extends StaticSceneActor {

    public HomeSoldier4Foe(GameView game_) {
        super(CreatureType.home_soldier4, game_);
    }

    @Override
    public String getScript() {
        // Walks past the home from left to right and loops forever between mark [1] and go [1].
        return "mark [1], xy [-1000, 220], dest xy [3350 220], pause [6], go [1]";
    }
}
