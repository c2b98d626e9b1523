/*
 * Betty, an interactive actor whose act script places her at 1300,217 and turns her to face left.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class BettyFoe extends InteractiveActor {

    public BettyFoe(GameView game_) {
        super(CreatureType.betty, game_);
    }

    @Override
    public String getScript() {
        return "xy [1300, 217], dir [left]";
    }
}
