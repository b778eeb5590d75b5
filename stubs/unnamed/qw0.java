package unnamed;

/**
 * Replacement for an obfuscated AndroidX core type with no public match in the core served here:
 * a font family made of font files (FontFamilyFilesResourceEntry).
 */
public final class qw0 implements pw0 {
    public final rw0[] entries;

    public qw0(rw0[] entries) {
        this.entries = entries;
    }
}
