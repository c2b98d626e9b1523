// Stand-in for Play Core's requestInAppReview remote call: produces a ReviewInfo.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.TaskCompletionSource;

public class RequestReviewRunnable implements Runnable {
    private final TaskCompletionSource<ReviewInfo> completionSource;

    public RequestReviewRunnable(ReviewService service, TaskCompletionSource<ReviewInfo> completionSource,
            TaskCompletionSource<ReviewInfo> completionSource2) {
        this.completionSource = completionSource;
    }

    @Override
    public void run() {
        // Completes at once with an empty ReviewInfo, unlike Play Core, which asks the Play Store
        // service.
        completionSource.setResult(new ReviewInfo());
    }
}
