package game.view;

/**
 * Runs when the damage flash after a retry tap has completed: the retry view goes away; the run
 * loop then ends the level once the battlefield's exit flasher stops, back to the scene map.
 */
public class RetryFlashListener implements Runnable {

    public final GameView gameView;

    public RetryFlashListener(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void run() {
        gameView.setRetryAfterYoureDeadVisible(false);
    }
}
