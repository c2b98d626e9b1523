package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class ExecuteSoldier1Foe extends InteractiveActor {

    public ExecuteSoldier1Foe(GameView game_) {
        super(CreatureType.execute_soldier1, game_);
    }

    @Override
    public String getScript() {
        // Answers the three proceed [execute_soldier1], wait steps of the execution intro.
        return "xy [1600, 98], dir [right], wait, proceed [hero], wait, proceed [hero], wait, proceed [hero], idle";
    }
}
