package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class OfficersGlueFoe extends StaticSceneActor {

    public OfficersGlueFoe(GameView game_) {
        super(CreatureType.officers_glue, game_);
    }

    @Override
    public String getScript() {
        return "xy [1200, 300]";
    }
}
