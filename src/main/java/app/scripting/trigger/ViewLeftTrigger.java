/*
 * Stops the player and returns true when they move left below map x 295; otherwise returns false.
 */
package app.scripting.trigger;

import game.view.GameView;

public class ViewLeftTrigger implements Trigger {

    public final GameView game;

    public ViewLeftTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if( game.getBattlefieldView().player.getMapX() < 295
                && game.getBattlefieldView().player.isMovingLeft() ) {
            game.getBattlefieldView().player.stop();
            return true;
        }

        return false;
    }
}
