package unnamed;

/** The flag values object that FlagValuesSupplier makes once and shares. */
public final class FlagValues {
}
