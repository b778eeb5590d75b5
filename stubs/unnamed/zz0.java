package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Replacement for the obfuscated type of a coroutine body (no public name to point at): called
 * with its receiver and its continuation.
 */
public interface zz0 extends Function2 {
}
