package unnamed;

/**
 * Stand-in for DataStore's CorruptionHandler, what a store does with a file it cannot read; the
 * code calls none of its members.
 */
public interface CorruptionPolicy {
}
