// Stand-in for Play Billing's internal logger (obfuscated b.b.a.a.e.d.i): writes to Logcat.
package b.b.a.a.e.d;

import android.util.Log;

public class i {
    public static void e(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void g(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
