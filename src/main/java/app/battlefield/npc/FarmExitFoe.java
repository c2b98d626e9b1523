package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

/**
 * The farm uses the end background, so it leaves on the right like EndExit.
 */
public class FarmExitFoe extends EndExit {

    public FarmExitFoe(GameView game_) {
        super(CreatureType.farm_exit, game_);
    }
}
