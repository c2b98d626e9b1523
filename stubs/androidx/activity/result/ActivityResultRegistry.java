// Stand-in for androidx.activity.result.ActivityResultRegistry: maps keys to request codes and
// hands a finished activity's result to the callback registered under its key.
package androidx.activity.result;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public abstract class ActivityResultRegistry {
    public final Map<String, LifecycleContainer> keyToLifecycleContainers = new HashMap<>();
    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Map<String, Integer> keyToRc = new HashMap<>();
    public final Set<String> launchedKeys = new HashSet<>();
    /** Key to {callback, contract}. */
    public final Map<String, Object[]> keyToCallback = new HashMap<>();
    public final Map<String, ActivityResult> pending = new HashMap<>();
    private int nextRequestCode = 0x10000;

    /** The key's request code, bound on first use (never negative). */
    public int registerKey(String key) {
        Integer rc = keyToRc.get(key);
        if (rc != null) {
            return rc;
        }
        int code = nextRequestCode++;
        rcToKey.put(code, key);
        keyToRc.put(key, code);
        return code;
    }

    /** Starts the activity for the given request code. */
    public abstract void onLaunch(int requestCode, StartActivityForResult contract, Intent input, Object options);

    /** Delivers a result; false when the request code is not one of this registry's. */
    @SuppressWarnings("unchecked")
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        Object[] entry = keyToCallback.get(key);
        if (entry != null && entry[0] != null) {
            ActivityResultCallback<ActivityResult> callback = (ActivityResultCallback<ActivityResult>) entry[0];
            StartActivityForResult contract = (StartActivityForResult) entry[1];
            callback.onActivityResult(contract.parseResult(resultCode, data));
        } else {
            pending.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** Drops everything registered under the key. */
    public void unregister(String key) {
        Integer rc = keyToRc.remove(key);
        if (rc != null) {
            rcToKey.remove(rc);
        }
        launchedKeys.remove(key);
        keyToCallback.remove(key);
        pending.remove(key);
        LifecycleContainer container = keyToLifecycleContainers.remove(key);
        if (container != null) {
            for (LifecycleEventObserver observer : container.observers) {
                container.lifecycle.removeObserver(observer);
            }
            container.observers.clear();
        }
    }

    /** A lifecycle and the observers added to it for one key. */
    public static class LifecycleContainer {
        public final Lifecycle lifecycle;
        public final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

        public LifecycleContainer(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }
    }
}
