// Stand-in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult:
// the intent is launched as is and the result comes back as code plus data.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static class StartActivityForResult {
        public StartActivityForResult() {
        }

        public Intent createIntent(Context context, Intent input) {
            return input;
        }

        public ActivityResult parseResult(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }
}
