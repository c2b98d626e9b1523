package game.view.inventory.menu;

import b.b.a.c.a.g.OnCompleteListener;
import b.b.a.c.a.g.r;

import com.google.android.play.core.review.ReviewInfo;

import app.ui.menu.ChapterMenu;

/**
 * Stores the ReviewInfo of a successful review request in the menu; a failed one leaves it null.
 */
public class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    public final ChapterMenu menu;

    public ReviewInfoListener(ChapterMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onComplete(r<ReviewInfo> task) {
        if (task.isSuccessful()) {
            menu.reviewInfo = task.getResult();
        }
    }
}
