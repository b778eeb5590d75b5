package unnamed;

/**
 * Replacement for the obfuscated Kotlin Pair (no public name to point at): a key and its value.
 */
public final class z02 {
    public final Object a;
    public final Object b;

    public z02(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
