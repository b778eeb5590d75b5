package unnamed;

/** A rollout assignment: the rollout id and the variant chosen for it. */
public final class RolloutRecord implements RolloutEntry {
    public final String rolloutId;
    public final String variantId;

    public RolloutRecord(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
