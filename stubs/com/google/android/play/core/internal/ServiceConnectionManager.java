// Stand-in for Play Core's service connection manager: there is no remote service, so each task
// runs at once on the calling thread.
package com.google.android.play.core.internal;

import com.google.android.play.core.tasks.TaskCompletionSource;

public class ServiceConnectionManager {
    public void runTask(Runnable task, TaskCompletionSource<?> completionSource) {
        task.run();
    }
}
