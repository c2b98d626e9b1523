// Stand-in for the Play Billing BillingClientStateListener (obfuscated b.a.a.a.d).
package b.a.a.a;

public interface d {
    /** Setup finished. */
    void b(f billingResult);

    /** Service disconnected. */
    void a();
}
