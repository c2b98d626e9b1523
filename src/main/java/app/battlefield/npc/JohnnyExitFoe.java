/*
 * Left-edge exit that keeps all of ExitBase's walk-only behaviour and position.
 */
package app.battlefield.npc;

import game.view.GameView;
import app.creature2.CreatureType;

public class JohnnyExitFoe extends ExitBase {

    public JohnnyExitFoe(GameView game_) {
        super(CreatureType.johnny_exit, game_);
    }
}
