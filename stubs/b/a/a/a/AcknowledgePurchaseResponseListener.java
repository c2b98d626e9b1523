// Stand-in for the Play Billing AcknowledgePurchaseResponseListener.
package b.a.a.a;

public interface AcknowledgePurchaseResponseListener {
    void a(f billingResult);
}
