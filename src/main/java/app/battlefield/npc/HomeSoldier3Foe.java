package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HomeSoldier3Foe extends StaticSceneActor {

    public HomeSoldier3Foe(GameView game_) {
        super(CreatureType.home_soldier3, game_);
    }

    @Override
    public String getScript() {
        // Walks past the home from left to right and loops forever between mark [1] and go [1].
        return "mark [1], xy [-800, 215], dest xy [3350 215], pause [4], go [1]";
    }
}
