package game.engine.core.hud;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import game.view.GameView;

/**
 * Reports level events to analytics.
 */
public class HudManager {
    public FirebaseAnalytics analytics;

    public HudManager(GameView gameView) {
    }

    /** Logs the event (level_start, level_end) with the level id. */
    public void logEvent(String name, int levelId) {
        if (analytics == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt("level_id", levelId);
        analytics.logEvent(name, params);
    }
}
