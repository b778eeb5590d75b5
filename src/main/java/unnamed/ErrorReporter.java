package unnamed;

/** Told of a background task's failure. */
public interface ErrorReporter {
    void report(Throwable error);
}
