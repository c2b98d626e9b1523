package game.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the game's activities: a plain Activity carrying the activity-result registry and the
 * lifecycle that GameActivity registers its billing launcher with, and the game view.
 * No non-private field may be called i or t: it would hide the billing stand-ins of those names
 * in BillingActivity's static calls (i.e(...), t.l.a).
 */
public class BaseGameActivity extends Activity {
    /** Activity-result registry: a launch starts the activity for a result. */
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry() {
        @Override
        public void onLaunch(int requestCode, StartActivityForResult contract, Intent input, Object options) {
            startActivityForResult(contract.createIntent(BaseGameActivity.this, input), requestCode, null);
        }
    };
    /** Lifecycle, INITIALIZED until onCreate. */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
    /** Next request-key number. */
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** Results of launches made through {@link #activityResultRegistry} go to their callback. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Leaves the game: closes this activity. */
    public void leaveGame() {
        finish();
    }
}
