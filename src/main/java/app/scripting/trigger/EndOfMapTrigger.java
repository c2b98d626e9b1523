/*
 * Stops the player and returns true once background.reachedBy(player) holds; otherwise does
 * nothing and returns false.
 */
package app.scripting.trigger;

import game.view.GameView;

public class EndOfMapTrigger implements Trigger {

    public final GameView game;

    public EndOfMapTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if( game.getBattlefieldView().background.reachedBy(game.getBattlefieldView().player) ) {
            game.getBattlefieldView().player.stop();
            return true;
        }
        return false;
    }
}
