// Stand-in for Play Core's logger (obfuscated b.b.a.c.a.c.f): writes formatted lines to Logcat.
package b.b.a.c.a.c;

import android.util.Log;

import java.util.Locale;

public class f {
    private final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void d(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public void b(String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
