// Stand-in for Play Core's TaskCompletionSource (obfuscated b.b.a.c.a.g.n).
package b.b.a.c.a.g;

public class n<T> {
    public final r<T> a = new r<>();

    public n() {
    }

    public void setResult(T value) {
        a.setResult(value);
    }

    public void setException(Exception ex) {
        a.e(ex);
    }
}
