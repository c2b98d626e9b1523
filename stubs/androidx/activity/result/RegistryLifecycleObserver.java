// Stand-in for the lifecycle observer androidx.activity.result.ActivityResultRegistry.register()
// creates (the registry's anonymous LifecycleEventObserver): binds the callback while the owner is
// started and unregisters the key when it is destroyed.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class RegistryLifecycleObserver implements LifecycleEventObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultCallback<ActivityResult> callback;
    private final StartActivityForResult contract;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String key,
            ActivityResultCallback<ActivityResult> callback, StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.keyToCallback.put(key, new Object[]{callback, contract});
            // Only this one map of parsed results is checked; androidx also delivers a raw result
            // kept in a saved Bundle and parses it through the contract first.
            ActivityResult result = registry.pending.remove(key);
            if (result != null) {
                callback.onActivityResult(result);
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.keyToCallback.remove(key);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
