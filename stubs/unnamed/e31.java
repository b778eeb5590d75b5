package unnamed;

/**
 * Replacement for an obfuscated copy of kotlinx-serialization's contextual lookup: g gives the descriptor registered for a contextual one in the
 * serializers module. No module is kept here, so there is none (null).
 */
public final class e31 {
    private e31() {
    }

    public static ni2 g(ni2 descriptor) {
        return null;
    }
}
