package unnamed;

/** A spec that carries flags (see {@link AbstractFlaggedSpec#FLAG_NONE}). */
public interface FlaggedSpec {
}
