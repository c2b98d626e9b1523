/*
 * Left-edge exit that keeps all of ExitBase's walk-only behaviour and position.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class ExecuteExitFoe extends ExitBase {

    public ExecuteExitFoe(GameView game_) {
        super(CreatureType.execute_exit, game_);
    }
}
