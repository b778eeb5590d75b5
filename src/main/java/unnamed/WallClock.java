package unnamed;

/** The wall clock: the current time in milliseconds. */
public final class WallClock {
    public static final WallClock INSTANCE = new WallClock();

    private WallClock() {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
