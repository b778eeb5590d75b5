package unnamed;

/** One prepared SQL statement of a {@link Database}: values are bound to it, then it runs once and is closed. */
public interface Statement extends AutoCloseable {
    /** Runs the statement with the values bound to it. */
    void execute();
}
