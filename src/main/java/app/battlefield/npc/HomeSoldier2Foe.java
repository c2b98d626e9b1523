package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HomeSoldier2Foe extends StaticSceneActor {

    public HomeSoldier2Foe(GameView game_) {
        super(CreatureType.home_soldier2, game_);
    }

    @Override
    public String getScript() {
        // Walks past the home from left to right and loops forever between mark [1] and go [1].
        return "mark [1], xy [-600, 205], dest xy [3350 205], pause [5], go [1]";
    }
}
