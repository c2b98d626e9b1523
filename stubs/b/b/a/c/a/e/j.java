// Stand-in for Play Core's review service (obfuscated b.b.a.c.a.e.j): no Play Store by default,
// so b_4 stays null and a review request fails; the test hook playStoreAvailable lets it succeed.
package b.b.a.c.a.e;

import android.content.Context;

import b.b.a.c.a.c.ServiceConnectionManager;

public class j {
    /** Test hook: true makes the service reach a (pretend) Play Store. */
    public static boolean playStoreAvailable = false;
    public static final b.b.a.c.a.c.f a = new b.b.a.c.a.c.f("ReviewService");
    /** Package name. */
    public String c;
    /** Null when the Play Store is missing or not the official one. */
    public ServiceConnectionManager b_4;

    public j(Context context) {
        this.c = context.getPackageName();
        this.b_4 = playStoreAvailable ? new ServiceConnectionManager() : null;
    }
}
