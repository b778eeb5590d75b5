package unnamed;

/** The config object that ConstructorReference2 makes anew on each call. */
public final class DefaultConfig {
}
