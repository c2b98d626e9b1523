// Stand-in for the Play Billing BillingResult (obfuscated b.a.a.a.f): a response code and message.
package b.a.a.a;

public class f {
    /** Response code: 0 OK, 1 USER_CANCELED, 3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, 6 ERROR,
     * 7 ITEM_ALREADY_OWNED, -1 SERVICE_DISCONNECTED, -2 FEATURE_NOT_SUPPORTED, -3 SERVICE_TIMEOUT. */
    public int a;
    /** Debug message. */
    public String b_4;

    public f(int code, String message) {
        this.a = code;
        this.b_4 = message;
    }
}
