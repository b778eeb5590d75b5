package unnamed;

/** A state that is active or new and may hang on an Anchor (EmptyState has none). */
public interface ActiveState {
    Anchor getAnchor();

    boolean isActive();
}
