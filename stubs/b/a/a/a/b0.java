// Stand-in for the Play Billing acknowledge request (obfuscated b.a.a.a.b0): the acknowledge
// always succeeds and the listener hears OK on the main thread.
package b.a.a.a;

import java.util.concurrent.Callable;

public class b0 implements Callable<Void> {
    private final AcknowledgePurchaseResponseListener listener;

    public b0(c_2 client, a_2 params, AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Void call() {
        c_2.post(() -> listener.a(t.OK));
        return null;
    }
}
