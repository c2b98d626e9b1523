// Stand-in for the launcher androidx.activity.result.ActivityResultRegistry.register() returns
// (the registry's anonymous ActivityResultLauncher): launches under the registered key.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

/**
 * Uses the code given at construction; androidx looks up the key and throws if unregistered.
 */
public class RegistryLauncher extends ActivityResultLauncher<Intent> {
    private final ActivityResultRegistry registry;
    private final String key;
    private final int requestCode;
    private final StartActivityForResult contract;

    public RegistryLauncher(ActivityResultRegistry registry, String key, int requestCode,
            StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @Override
    public void launch(Intent input, Object options) {
        registry.launchedKeys.add(key);
        registry.onLaunch(requestCode, contract, input, options);
    }
}
