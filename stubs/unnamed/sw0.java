package unnamed;

import java.util.List;

/**
 * Replacement for an obfuscated AndroidX core type with no public match in the core served here:
 * a font family served by a font provider (ProviderResourceEntry), its requests ({@link iw0}) in
 * the order to try them.
 */
public final class sw0 implements pw0 {
    public final List requests;
    public final int strategy;
    public final int timeoutMs;
    public final String systemFontFamilyName;

    public sw0(List requests, int strategy, int timeoutMs, String systemFontFamilyName) {
        this.requests = requests;
        this.strategy = strategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
