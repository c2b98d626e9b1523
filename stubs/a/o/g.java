// Stand-in for androidx Lifecycle (obfuscated a.o.g): states, events and observers.
package a.o;

public abstract class g {

    /** Lifecycle.State, in androidx order. */
    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(b_2 state) {
            return compareTo(state) >= 0;
        }
    }

    /** Lifecycle.Event with the state each one leads to. */
    public enum Event {
        ON_CREATE(b_2.CREATED), ON_START(b_2.STARTED), ON_RESUME(b_2.RESUMED),
        ON_PAUSE(b_2.STARTED), ON_STOP(b_2.CREATED), ON_DESTROY(b_2.DESTROYED);

        public final b_2 targetState;

        Event(b_2 targetState) {
            this.targetState = targetState;
        }
    }

    /** addObserver. */
    public abstract void a(LifecycleEventObserver observer);

    public abstract void removeObserver(LifecycleEventObserver observer);
}
