// Stand-in for the Play Billing querySkuDetails request (obfuscated b.a.a.a.a0): answers with the
// test hook c_2.skuDetailsCode (default BILLING_UNAVAILABLE, no details) on the main thread.
package b.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public class a0 implements Callable<Void> {
    /** The one product the store stand-in knows. */
    public static final String PRODUCT = "bravepeoplefullverion";
    private final String skuType;
    private final List<v> skus;
    private final SkuDetailsResponseListener listener;

    public a0(c_2 client, String skuType, List<v> skus, SkuDetailsResponseListener listener) {
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws JSONException {
        int code = c_2.skuDetailsCode;
        List<SkuDetails> details = null;
        if (code == 0) {
            details = new ArrayList<>();
            for (v sku : skus) {
                // The store lists only the game's product; other SKUs get no details.
                if (PRODUCT.equals(sku.a)) {
                    details.add(new SkuDetails("{\"productId\":\"" + sku.a + "\",\"type\":\"" + skuType + "\"}"));
                }
            }
        }
        final List<SkuDetails> result = details;
        c_2.post(() -> listener.a(new f(code, ""), result));
        return null;
    }
}
