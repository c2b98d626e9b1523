/*
 * Left-edge exit that keeps all of ExitBase's walk-only behaviour and position.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class OfficersExitFoe extends ExitBase {

    public OfficersExitFoe(GameView game_) {
        super(CreatureType.officers_exit, game_);
    }
}
