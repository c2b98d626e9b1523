// Stand-in for the Play Billing AcknowledgePurchaseParams (obfuscated b.a.a.a.a).
package b.a.a.a;

public class a_2 {
    /** Purchase token. */
    public String a;

    public a_2() {
    }
}
