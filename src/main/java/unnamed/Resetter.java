package unnamed;

/** A helper that keeps no state of its own, so there is nothing to reset between uses. */
public interface Resetter {
}
