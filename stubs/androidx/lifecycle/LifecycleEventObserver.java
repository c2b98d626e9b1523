// Stand-in for androidx.lifecycle.LifecycleEventObserver: told about every lifecycle event.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(Lifecycle.Event event);
}
