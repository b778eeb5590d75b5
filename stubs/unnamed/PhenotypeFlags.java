package unnamed;

/**
 * Stand-in for Phenotype's flag holder: the code reads its registry only so that the flags' class
 * is set up before the overrides are; there is no flag service here, so it holds none.
 */
public final class PhenotypeFlags {
    public static final FlagRegistry registry = null;

    private PhenotypeFlags() {
    }
}
