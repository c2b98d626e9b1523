// Stand-in for Play Core's ReviewException (obfuscated b.b.a.c.a.e.a).
package b.b.a.c.a.e;

public class a_2 extends Exception {
    private final int errorCode;

    public a_2(int errorCode) {
        super("Review Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
