// Stand-in for the Play Billing broadcast manager: holds the purchases listener until destroyed.
package b.a.a.a;

import android.content.Context;

public class BroadcastManager {
    public final Context context;
    public h listener;

    public BroadcastManager(Context context, h listener) {
        this.context = context;
        this.listener = listener;
    }

    /** destroy: drop the listener. */
    public void a() {
        listener = null;
    }
}
