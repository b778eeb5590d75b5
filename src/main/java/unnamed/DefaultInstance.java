package unnamed;

/** The object that ConstructorReference makes anew on each call. */
public final class DefaultInstance {
}
