package unnamed;

/**
 * Replacement for kotlinx's internal Incomplete (no public name to point at): a coroutine state
 * that is not final yet; b is its list of waiting nodes, c whether it is active.
 */
public interface x91 {
    Object b();

    boolean c();
}
