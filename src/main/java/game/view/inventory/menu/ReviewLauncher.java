package game.view.inventory.menu;

import app.ui.menu.ChapterMenu;

/**
 * Starts the in-app review flow with the menu's manager and ReviewInfo; run it on the UI thread.
 */
public class ReviewLauncher implements Runnable {
    public final ChapterMenu menu;

    public ReviewLauncher(ChapterMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        menu.reviewManager.launchReviewFlow(menu.gameView.getActivity(), menu.reviewInfo);
    }
}
