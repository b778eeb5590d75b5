package unnamed;

/** The flag registry whose class {@link Flags} initialises first; value is its flag word, 0. */
public final class FlagRegistry {
    public static final int value = 0;

    private FlagRegistry() {
    }
}
