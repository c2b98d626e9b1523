// Stand-in for Play Core's task completion source: completes the Task it holds.
package com.google.android.play.core.tasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public TaskCompletionSource() {
    }

    public void setResult(T value) {
        task.setResult(value);
    }

    public void setException(Exception ex) {
        task.setException(ex);
    }
}
