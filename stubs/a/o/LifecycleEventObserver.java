// Stand-in for androidx LifecycleEventObserver: told about every lifecycle event.
package a.o;

public interface LifecycleEventObserver {
    void onStateChanged(g.Event event);
}
