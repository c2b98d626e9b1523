package game.view.inventory.menu;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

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
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            menu.reviewInfo = task.getResult();
        }
    }
}
