package unnamed;

/** The state object that SharedStateSupplier makes once and shares. */
public final class SharedState {
}
