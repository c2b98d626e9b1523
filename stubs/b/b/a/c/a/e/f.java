// Stand-in for Play Core's ReviewManager (obfuscated b.b.a.c.a.e.f): the review flow shows no UI
// and completes at once.
package b.b.a.c.a.e;

import android.app.Activity;

import b.b.a.c.a.g.r;

import com.google.android.play.core.review.ReviewInfo;

public class f {
    public final j a;

    public f(j service) {
        this.a = service;
    }

    public r<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        r<Void> task = new r<>();
        task.setResult(null);
        return task;
    }
}
