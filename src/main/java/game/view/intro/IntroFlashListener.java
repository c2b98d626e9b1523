package game.view.intro;

/**
 * Runs when the intro has faded out after skip: the intro goes away and the scene map shows.
 */
public class IntroFlashListener implements Runnable {

    public final IntroView introView;

    public IntroFlashListener(IntroView introView) {
        this.introView = introView;
    }

    @Override
    public void run() {
        introView.isVisible = false;
        if (introView.gameView.introView == introView) {
            introView.gameView.setIntroView(null);
        }
    }
}
