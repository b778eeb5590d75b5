package unnamed;

/** How many checks are still running. */
public final class Tracker {
    public int count;
}
