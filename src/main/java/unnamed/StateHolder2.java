package unnamed;

/** The mutable state of a {@link ServiceComponents}, made fresh with it. */
public final class StateHolder2 {
}
