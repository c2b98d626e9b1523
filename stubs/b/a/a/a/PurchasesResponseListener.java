// Stand-in for the Play Billing PurchasesResponseListener.
package b.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void a(f billingResult, List<Purchase> purchases);
}
