package unnamed;

/**
 * Replacement for an obfuscated AndroidX core type with no public match in the core served here:
 * a parsed font family resource (FontResourcesParserCompat's FamilyResourceEntry). Either a
 * provider family ({@link sw0}) or a family of font files ({@link qw0}).
 */
public interface pw0 {
}
