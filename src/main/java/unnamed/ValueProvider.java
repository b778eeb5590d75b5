package unnamed;

/** Supplies a value on demand (a provider/factory of components): get builds or returns it. */
public interface ValueProvider {
    Object get();

    /** get under the name some callers use. */
    default Object provide() {
        return get();
    }
}
