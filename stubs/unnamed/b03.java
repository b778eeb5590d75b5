package unnamed;

/**
 * Stand-in for an obfuscated library class (its library is not identified): the visitor that a
 * {@link RegionMatcher} reports a match to.
 */
public abstract class b03 {
}
