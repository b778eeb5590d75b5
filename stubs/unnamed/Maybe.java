package unnamed;

/**
 * Stand-in for Guava's Optional, whose Absent and Present are package-private: a value that may be
 * absent.
 */
public abstract class Maybe {
    Maybe() {
    }

    public abstract boolean isPresent();

    /** The value; fails when absent. */
    public abstract Object get();
}
