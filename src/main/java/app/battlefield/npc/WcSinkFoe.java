package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class WcSinkFoe extends StaticSceneActor {

    public WcSinkFoe(GameView game_) {
        super(CreatureType.wc_sink, game_);
    }

    @Override
    public String getScript() {
        return "xy [600, 60]";
    }
}
