// Stand-in for the lifecycle observer androidx ActivityResultRegistry.register() creates: binds the
// callback while the owner is started and unregisters the key when it is destroyed.
package androidx.activity.result;

import a.a.e.ActivityResult;
import a.a.e.ActivityResultCallback;
import a.o.LifecycleEventObserver;
import a.o.g;

public class ActivityResultRegistry$1 implements LifecycleEventObserver {
    private final a.a.e.e registry;
    private final String key;
    private final ActivityResultCallback<ActivityResult> callback;
    private final a.a.e.h.c_2 contract;

    public ActivityResultRegistry$1(a.a.e.e registry, String key,
            ActivityResultCallback<ActivityResult> callback, a.a.e.h.c_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(g.Event event) {
        if (event == g.Event.ON_START) {
            registry.keyToCallback.put(key, new Object[]{callback, contract});
            ActivityResult result = registry.pending.remove(key);
            if (result != null) {
                callback.onActivityResult(result);
            }
        } else if (event == g.Event.ON_STOP) {
            registry.keyToCallback.remove(key);
        } else if (event == g.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
