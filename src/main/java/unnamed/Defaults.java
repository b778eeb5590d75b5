package unnamed;

public abstract class Defaults {
    public static final int NO_FLAGS;

    static {
        // Reading the field forces InitTrigger to initialize along with this class.
        NO_FLAGS = 0;
        // reading the field makes sure InitTrigger is initialized
        int i = InitTrigger.value;
    }
}
