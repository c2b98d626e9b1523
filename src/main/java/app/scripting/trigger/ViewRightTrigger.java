/*
 * Stops the player and returns true when they move right beyond map x 1010; otherwise returns
 * false.
 */
package app.scripting.trigger;

import game.view.GameView;

public class ViewRightTrigger implements Trigger {

    public final GameView game;

    public ViewRightTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if( game.getBattlefieldView().player.getMapX() > 1010
                && game.getBattlefieldView().player.isMovingRight() ) {
            game.getBattlefieldView().player.stop();
            return true;
        }

        return false;
    }
}
