package unnamed;

/** One entry of the {@link FeatureRegistry}: a flag's name. */
public final class FlagEntry {
    public final String name;

    public FlagEntry(String name) {
        this.name = name;
    }
}
