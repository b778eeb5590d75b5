package unnamed;

/** Classes read value only so that this class is initialised before them. */
public final class InitTrigger {
    public static int value;
}
