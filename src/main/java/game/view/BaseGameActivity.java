package game.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the game's activities: a plain Activity carrying the activity-result registry and the
 * lifecycle that GameActivity registers its billing launcher with, and the game view.
 * No non-private field may be called a, b, d, g, i, j, l, s, t or v: it would hide the package of
 * the same name in the subclasses' qualified calls.
 */
public class BaseGameActivity extends Activity {
    /** Activity-result registry: a launch starts the activity for a result. */
    public final a.a.e.e q = new a.a.e.e() {
        @Override
        public void onLaunch(int requestCode, a.a.e.h.c_2 contract, Intent input, Object options) {
            startActivityForResult(contract.createIntent(BaseGameActivity.this, input), requestCode, null);
        }
    };
    /** Lifecycle, INITIALIZED until onCreate. */
    public final a.o.l l_2 = new a.o.l();
    /** Next request-key number. */
    public final AtomicInteger p = new AtomicInteger();
    public GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l_2.handleLifecycleEvent(a.o.g.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        l_2.handleLifecycleEvent(a.o.g.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        l_2.handleLifecycleEvent(a.o.g.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        l_2.handleLifecycleEvent(a.o.g.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        l_2.handleLifecycleEvent(a.o.g.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        l_2.handleLifecycleEvent(a.o.g.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** Results of launches made through {@link #q} go to their callback. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!q.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Leaves the game: closes this activity. */
    public void leaveGame() {
        finish();
    }
}
