// Stand-in for the Play Billing PurchasesUpdatedListener (obfuscated b.a.a.a.h).
package b.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {
    void A(f billingResult, List<Purchase> purchases);
}
