// Stand-in for Play Core's OnCompleteListener: told when a task completes.
package b.b.a.c.a.g;

public interface OnCompleteListener<T> {
    void onComplete(r<T> task);
}
