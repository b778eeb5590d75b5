package unnamed;

/**
 * Replacement for kotlinx's internal unboxState (no public name to point at): cm's states are never
 * boxed, so each comes back as it is.
 */
public final class nd1 {
    private nd1() {
    }

    public static Object a(Object state) {
        return state;
    }
}
