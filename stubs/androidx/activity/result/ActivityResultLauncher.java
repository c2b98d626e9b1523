// Stand-in for androidx.activity.result.ActivityResultLauncher: launches an input for a result.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /** options stands for ActivityOptionsCompat and is always null here. */
    public abstract void launch(I input, Object options);
}
