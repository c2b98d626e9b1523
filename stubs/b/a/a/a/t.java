// Stand-in for the Play Billing results holder (obfuscated b.a.a.a.t): shared BillingResults.
package b.a.a.a;

public class t {
    public static final f OK = new f(0, "");
    public static final f UNAVAILABLE = new f(3, "Billing service unavailable on device.");
    public static final f ERROR = new f(6, "An internal error occurred.");
    public static final f TIMEOUT = new f(-3, "Timeout communicating with service.");
    /** Service disconnected. */
    public static final f l = new f(-1, "Service connection is disconnected.");
    public static final f i = new f(5, "Invalid purchase token.");
    /** Acknowledge not supported. */
    public static final f b = new f(-2, "Client does not support acknowledge purchase.");
    public static final f f = new f(5, "SKU type can't be empty.");
}
