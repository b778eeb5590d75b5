package unnamed;

/**
 * FLAG is a compile-time constant, so reading it does not run the static block.
 */
public abstract class Flags {
    public static final int FLAG = 0;

    static {
        // Reading this value makes sure the registry class is initialised.
        int FLAGS = FlagRegistry.value;
    }
}
