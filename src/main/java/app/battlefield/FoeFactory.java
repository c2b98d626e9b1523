package app.battlefield;

import game.view.GameView;

/**
 * Gives the GameView the level's creatures are built with (BattlefieldLoader.populateFoes).
 */
public class FoeFactory {

    public final GameView game;

    public FoeFactory(GameView game) {
        this.game = game;
    }
}
