// Stand-in for the Play Billing BillingClient (obfuscated b.a.a.a.b).
package b.a.a.a;

public abstract class b_2 {
    /** queryPurchasesAsync. */
    public abstract void b(String skuType, PurchasesResponseListener listener);
}
