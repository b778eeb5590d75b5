package unnamed;

/**
 * Stand-in for androidx.core's FontFileResourceEntry as the code reads it (fields, where the
 * library has getters): one font file of a family, its weight and whether it is italic.
 */
public final class FontEntry {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;

    public FontEntry(String fileName, int weight, boolean italic, int resourceId) {
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
        this.resourceId = resourceId;
    }
}
