package unnamed;

/** The scope a {@link ValueSource}'s value applies to. */
public interface ScopeKind {
}
