package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class ExecuteSoldier1Foe extends InteractiveActor {

    public ExecuteSoldier1Foe(GameView game_) {
        super(CreatureType.execute_soldier1, game_);
    }

    @Override
    public String getScript() {
        // Answers the three proceed [execute_soldier1], wait steps of the execution intro; the
        // first releases both of the hero's waits (execute, looose). A pause comes before each
        // proceed [hero], so the hero has reached his wait when it is released.
        return "xy [1600, 98], dir [right], wait, pause [10], proceed [hero], pause [10], proceed [hero], "
                + "wait, pause [5], proceed [hero], wait, pause [5], proceed [hero], idle";
    }
}
