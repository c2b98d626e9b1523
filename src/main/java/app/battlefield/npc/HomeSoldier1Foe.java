package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class HomeSoldier1Foe extends StaticSceneActor {

    public HomeSoldier1Foe(GameView game_) {
        super(CreatureType.home_soldier1, game_);
    }

    @Override
    public String getScript() {
        // Walks past the home from left to right and loops forever between mark [1] and go [1].
        return "mark [1], xy [-400, 200], dest xy [3350 200], pause [3], go [1]";
    }
}
