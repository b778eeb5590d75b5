package unnamed;

/** Stand-in for androidx.core's FontFamilyFilesResourceEntry: the font files of one family. */
public final class FontFamilyEntry {
    public final FontEntry[] entries;

    public FontFamilyEntry(FontEntry[] entries) {
        this.entries = entries;
    }
}
