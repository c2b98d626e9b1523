// Stand-in for Play Core's Task: completes once, with a result or an exception, and calls its
// listeners on the completing thread.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public Task() {
    }

    /** Completes as failed. */
    public void setException(Exception ex) {
        exception = ex;
        complete();
    }

    public void setResult(T value) {
        result = value;
        complete();
    }

    private void complete() {
        List<OnCompleteListener<T>> toCall;
        synchronized (listeners) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Play Core runs listeners added without an executor on the main thread.
        for (OnCompleteListener<T> listener : toCall) {
            listener.onComplete(this);
        }
    }

    /** Called now when already complete. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public T getResult() {
        // An unfinished task gives null here; Play Core throws IllegalStateException then and
        // wraps a failure in RuntimeExecutionException.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
