package unnamed;

/**
 * Stand-in for the newer lifecycle SavedStateHandle as the code builds it (lifecycle 2.6.2 has no
 * state holder): the saved values, held in its state.
 */
public final class BundleWrapper {
    public MapState state;
}
