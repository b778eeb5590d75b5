package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Replacement for the obfuscated continuation type of a suspending call (no public name to point
 * at): the caller's Continuation.
 */
public interface hs2 extends Continuation {
}
