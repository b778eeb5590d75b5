package unnamed;

/** The flag set that SingletonSupplier makes once and hands out. */
public final class FlagsImpl {
}
