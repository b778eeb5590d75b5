package unnamed;

/** One rollout assignment. */
public interface RolloutEntry {
}
