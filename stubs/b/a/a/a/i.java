// Stand-in for the Play Billing SKU-query timeout (obfuscated b.a.a.a.i).
package b.a.a.a;

public class i implements Runnable {
    private final SkuDetailsResponseListener listener;

    public i(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.TIMEOUT, null);
    }
}
