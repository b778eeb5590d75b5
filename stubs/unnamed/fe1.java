package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's JsonEncodingException: a value that cannot be written as JSON. */
public final class fe1 extends IllegalArgumentException {
    public fe1(String message) {
        super(message);
    }
}
