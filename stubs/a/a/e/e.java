// Stand-in for androidx ActivityResultRegistry (obfuscated a.a.e.e): maps keys to request codes and
// hands a finished activity's result to the callback registered under its key.
package a.a.e;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import a.o.LifecycleEventObserver;

public abstract class e {
    /** Key to LifecycleContainer. */
    public final Map<String, c_2> d = new HashMap<>();
    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Map<String, Integer> keyToRc = new HashMap<>();
    public final Set<String> launchedKeys = new HashSet<>();
    /** Key to {callback, contract}. */
    public final Map<String, Object[]> keyToCallback = new HashMap<>();
    public final Map<String, ActivityResult> pending = new HashMap<>();
    private int nextRequestCode = 0x10000;

    /** registerKey: the key's request code, bound on first use (never negative). */
    public int d(String key) {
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
    public abstract void onLaunch(int requestCode, a.a.e.h.c_2 contract, Intent input, Object options);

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
            a.a.e.h.c_2 contract = (a.a.e.h.c_2) entry[1];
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
        c_2 container = d.remove(key);
        if (container != null) {
            for (LifecycleEventObserver observer : container.b) {
                container.a.removeObserver(observer);
            }
            container.b.clear();
        }
    }

    /** LifecycleContainer: a lifecycle and the observers added to it for one key. */
    public static class c_2 {
        public final a.o.g a;
        public final ArrayList<LifecycleEventObserver> b = new ArrayList<>();

        public c_2(a.o.g lifecycle) {
            this.a = lifecycle;
        }
    }
}
