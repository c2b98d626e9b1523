package app.ui;

import game.view.GameView;

/**
 * Base of the views drawn inside the GameView. game and gameView are the same view.
 */
public class BaseView {

    public final GameView game, gameView;

    public BaseView(GameView gameView) {
        this.game = gameView;
        this.gameView = gameView;
    }
}
