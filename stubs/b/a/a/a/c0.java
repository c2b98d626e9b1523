// Stand-in for the Play Billing acknowledge timeout (obfuscated b.a.a.a.c0).
package b.a.a.a;

public class c0 implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;

    public c0(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.TIMEOUT);
    }
}
