// Stand-in for androidx ActivityResultLauncher (obfuscated a.a.e.c): launches an input for a result.
package a.a.e;

public abstract class c_2<I> {
    /** launch(input, options); options stands for ActivityOptionsCompat and is always null here. */
    public abstract void a(I input, Object options);
}
