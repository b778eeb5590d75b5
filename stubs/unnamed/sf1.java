package unnamed;

/**
 * Replacement for the obfuscated Kotlin NullPointerException of a `!!` on null (no public name to
 * point at).
 */
public final class sf1 extends NullPointerException {
}
