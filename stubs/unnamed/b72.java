package unnamed;

/**
 * Replacement for the obfuscated AndroidX core styleable arrays that the font XML parser reads:
 * {@link #b} the attributes of a font-family element, {@link #c} those of a font element, {@link #d}
 * those of a fallback element. The arrays are the core R's, as aapt writes them here (sorted by
 * attribute id); the core served here declares no fallback element, so {@link #d} holds the
 * provider attributes that a fallback carries (query, system family, variation settings).
 * The parser reads attributes by index, and aapt's order is not the alphabetical one that those
 * indexes follow.
 */
public final class b72 {
    public static final int[] b = androidx.core.R.styleable.FontFamily;
    public static final int[] c = androidx.core.R.styleable.FontFamilyFont;
    public static final int[] d = {
            androidx.core.R.attr.fontProviderFallbackQuery,
            androidx.core.R.attr.fontProviderSystemFontFamily,
            androidx.core.R.attr.fontVariationSettings
    };

    private b72() {
    }
}
