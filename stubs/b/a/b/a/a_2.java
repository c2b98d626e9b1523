// Stand-in for an R8 outline helper (obfuscated b.a.b.a.a): starts a StringBuilder.
package b.a.b.a;

public class a_2 {
    public static StringBuilder d(String s) {
        return new StringBuilder().append(s);
    }
}
