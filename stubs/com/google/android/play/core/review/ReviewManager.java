// Stand-in for Play Core's ReviewManager: the review flow shows no UI and completes at once.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public final ReviewService reviewService;

    public ReviewManager(ReviewService service) {
        this.reviewService = service;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }
}
