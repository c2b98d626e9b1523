/*
 * Keeps the player between map x -20 and 800: stops them and returns true when they move left
 * below -20 or right above 800; otherwise returns false.
 */
package app.scripting.trigger;

import game.view.GameView;

public class MapEdgeTrigger implements Trigger {
    public final GameView game;

    public MapEdgeTrigger(GameView game) {
        this.game = game;
    }

    @Override
    public boolean isTriggered() {
        if( game.getBattlefieldView().player.getMapX() < -20
                && game.getBattlefieldView().player.isMovingLeft() ) {
            game.getBattlefieldView().player.stop();
            return true;
        } else if( game.getBattlefieldView().player.getMapX() > 800
                && game.getBattlefieldView().player.isMovingRight() ) {
            game.getBattlefieldView().player.stop();
            return true;
        }
        
        return false;
    }
}
