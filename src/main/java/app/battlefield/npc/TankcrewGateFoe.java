package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class TankcrewGateFoe extends StaticSceneActor {

    public TankcrewGateFoe(GameView game_) {
        super(CreatureType.tankcrew_gate, game_);
    }

    @Override
    public String getScript() {
        return "xy [1300, 200]";
    }
}
