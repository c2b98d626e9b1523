// Stand-in for androidx ActivityResultContracts.StartActivityForResult (obfuscated a.a.e.h.c):
// the intent is launched as is and the result comes back as code plus data.
package a.a.e.h;

import android.content.Context;
import android.content.Intent;

import a.a.e.ActivityResult;

public class c_2 {
    public c_2() {
    }

    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    public ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
