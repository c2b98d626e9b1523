// Stand-in for the Play Billing SkuDetailsResponseListener.
package b.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(f billingResult, List<SkuDetails> skuDetails);
}
