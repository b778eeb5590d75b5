package unnamed;

/** Which sink a {@link Route} goes to: the primary (ordinal 0) or the secondary (ordinal 1). */
public enum RouteKind {
    PRIMARY,
    SECONDARY
}
