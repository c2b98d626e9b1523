// Stand-in for one SKU entry of a Play Billing SKU-details request (obfuscated b.a.a.a.v).
package b.a.a.a;

public class v {
    public final String a;

    public v(String sku) {
        this.a = sku;
    }
}
