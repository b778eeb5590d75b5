/*
 * Three mutable ints, all starting at 0; the int constructor ignores its argument.
 */
package unnamed;

public final class IntTriple {
    public int first = 0;
    public int second = 0;
    public int third = 0;

    public IntTriple() {
    }

    public IntTriple(int i) {
        this();
    }
}
