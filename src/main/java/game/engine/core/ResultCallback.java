package game.engine.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import game.view.GameView;

import velvora.studios.occupation.GameActivity;

/**
 * Gets the result of BillingActivity: the purchase may have changed, so the menu re-reads it.
 */
public class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GameActivity activity;

    public ResultCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        GameView view = activity.gameView;
        if (view != null && view.getInventoryView() != null) {
            view.getInventoryView().menu.checkPurchase();
        }
    }
}
