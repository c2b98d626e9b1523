// Stand-in for androidx ActivityResultRegistry$2 (obfuscated a.a.e.d): the launcher register() returns.
package a.a.e;

import android.content.Intent;

public class d extends c_2<Intent> {
    private final e registry;
    private final String key;
    private final int requestCode;
    private final a.a.e.h.c_2 contract;

    public d(e registry, String key, int requestCode, a.a.e.h.c_2 contract) {
        this.registry = registry;
        this.key = key;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    @Override
    public void a(Intent input, Object options) {
        registry.launchedKeys.add(key);
        registry.onLaunch(requestCode, contract, input, options);
    }
}
