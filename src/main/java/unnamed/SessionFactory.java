package unnamed;

/** Makes the sessions of a {@link SessionComponent}. */
public interface SessionFactory {
}
