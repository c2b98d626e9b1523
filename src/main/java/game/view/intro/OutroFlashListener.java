package game.view.intro;

import game.view.GameView;

/**
 * Runs when the outro has faded out: the outro goes away, the level ends and the chapter menu
 * opens, where the end of game badges show and the other chapter can be chosen.
 */
public class OutroFlashListener implements Runnable {

    public final OutroView outroView;

    public OutroFlashListener(OutroView outroView) {
        this.outroView = outroView;
    }

    @Override
    public void run() {
        GameView gameView = outroView.gameView;
        outroView.isVisible = false;
        if (gameView.getBattlefieldView() != null) {
            gameView.endLevel();
        }
        gameView.initInventory();
    }
}
