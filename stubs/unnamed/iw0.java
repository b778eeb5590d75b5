package unnamed;

import java.util.List;

/**
 * Replacement for an obfuscated AndroidX core type with no public match in the core served here
 * (its FontRequest lacks the fallback family and variation arguments): one request to a font
 * provider.
 */
public final class iw0 {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    /** Lists of the provider's certificates, each a list of byte arrays. */
    public final List certificates;
    public final String systemFontFamilyName;
    public final String variationSettings;

    public iw0(String providerAuthority, String providerPackage, String query, List certificates, String systemFontFamilyName, String variationSettings) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
        this.systemFontFamilyName = systemFontFamilyName;
        this.variationSettings = variationSettings;
    }
}
