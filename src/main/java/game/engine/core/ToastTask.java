package game.engine.core;

import android.widget.Toast;

import game.view.BaseGameActivity;

/**
 * Shows a message as a Toast; run it on the UI thread.
 */
public class ToastTask implements Runnable {
    public final BaseGameActivity activity;
    public final String message;
    public final int length;

    public ToastTask(BaseGameActivity activity, String message, int length) {
        this.activity = activity;
        this.message = message;
        this.length = length;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, length).show();
    }
}
