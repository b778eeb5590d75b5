package unnamed;

/** The current session, or null when there is none. */
public interface SessionSource {
    AccountSession current();
}
