/*
 * Left-edge exit that keeps all of ExitBase's walk-only behaviour and position.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class PlatoonExitFoe extends ExitBase {

    public PlatoonExitFoe(GameView game_) {
        super(CreatureType.platoon_exit, game_);
    }
}
