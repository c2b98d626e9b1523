// Stand-in for Play Core's requestInAppReview remote task (obfuscated b.b.a.c.a.e.h): produces a
// ReviewInfo.
package b.b.a.c.a.e;

import b.b.a.c.a.g.n;

import com.google.android.play.core.review.ReviewInfo;

public class h implements Runnable {
    private final n<ReviewInfo> completionSource;

    public h(j service, n<ReviewInfo> completionSource, n<ReviewInfo> completionSource2) {
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        completionSource.setResult(new ReviewInfo());
    }
}
