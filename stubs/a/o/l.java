// Stand-in for androidx LifecycleRegistry (obfuscated a.o.l): keeps the current state and tells
// its observers about each event.
package a.o;

import java.util.ArrayList;
import java.util.List;

public class l extends g {
    /** The current state. */
    public g.b_2 b_4 = g.b_2.INITIALIZED;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();

    public l() {
    }

    /** Adds the observer and sends it the events that bring it up to the current state. */
    @Override
    public void a(LifecycleEventObserver observer) {
        observers.add(observer);
        if (b_4.isAtLeast(g.b_2.CREATED)) {
            observer.onStateChanged(g.Event.ON_CREATE);
        }
        if (b_4.isAtLeast(g.b_2.STARTED)) {
            observer.onStateChanged(g.Event.ON_START);
        }
        if (b_4.isAtLeast(g.b_2.RESUMED)) {
            observer.onStateChanged(g.Event.ON_RESUME);
        }
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the event's state and tells every observer (on a copy: ON_DESTROY removes some). */
    public void handleLifecycleEvent(g.Event event) {
        b_4 = event.targetState;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(event);
        }
    }
}
