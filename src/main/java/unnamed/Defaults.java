package unnamed;

public abstract class Defaults {
    public static final int NO_FLAGS;
    /** The shared default that ResourceHelper kind 22 hands out (its other kinds make a new DefaultImpl on each get). */
    public static final DefaultEntry INSTANCE = DefaultEntry.INSTANCE;

    static {
        // Reading the field forces InitTrigger to initialize along with this class.
        NO_FLAGS = 0;
        // reading the field makes sure InitTrigger is initialized
        int i = InitTrigger.value;
    }
}
