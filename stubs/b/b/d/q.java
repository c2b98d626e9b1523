// Stand-in for Gson's JsonNull (obfuscated b.b.d.q): only a marker for j.f.
package b.b.d;

public class q {
    public static final q a = new q();
}
