// Stand-in for the Play Billing service connection (obfuscated b.a.a.a.s); never bound here.
package b.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class s implements ServiceConnection {
    public final Object a = new Object();
    /** The state listener. */
    public d c;
    /** Disconnected flag. */
    public boolean b_4;

    public s(d listener) {
        this.c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
