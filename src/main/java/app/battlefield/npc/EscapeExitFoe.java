/*
 * Left-edge exit that keeps all of ExitBase's walk-only behaviour and position.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class EscapeExitFoe extends ExitBase {

    public EscapeExitFoe(GameView game_) {
        super(CreatureType.escape_exit, game_);
    }
}
