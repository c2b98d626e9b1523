// Stand-in for androidx.lifecycle.LifecycleRegistry: keeps the current state and tells its
// observers about each event.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    public Lifecycle.State currentState = Lifecycle.State.INITIALIZED;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleRegistry() {
    }

    /** Adds the observer and sends it the events that bring it up to the current state. */
    @Override
    public void addObserver(LifecycleEventObserver observer) {
        observers.add(observer);
        if (currentState.isAtLeast(Lifecycle.State.CREATED)) {
            observer.onStateChanged(Lifecycle.Event.ON_CREATE);
        }
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            observer.onStateChanged(Lifecycle.Event.ON_START);
        }
        if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            observer.onStateChanged(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the event's state and tells every observer (on a copy: ON_DESTROY removes some). */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        currentState = event.targetState;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(event);
        }
    }
}
