// Stand-in for Play Core's internal review service: no Play Store by default, so
// connectionManager stays null and a review request fails; the test hook playStoreAvailable lets
// it succeed.
package com.google.android.play.core.review;

import android.content.Context;

import com.google.android.play.core.internal.PlayCoreLogger;
import com.google.android.play.core.internal.ServiceConnectionManager;

public class ReviewService {
    /** Test hook: true makes the service reach a (pretend) Play Store. */
    public static boolean playStoreAvailable = false;
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");
    public String packageName;
    /** Null when the Play Store is missing or not the official one. */
    public ServiceConnectionManager connectionManager;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.connectionManager = playStoreAvailable ? new ServiceConnectionManager() : null;
    }
}
