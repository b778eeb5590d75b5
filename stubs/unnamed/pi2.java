package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's SerialKind constants: c is CONTEXTUAL, d is ENUM. */
public final class pi2 extends qz2 {
    public static final pi2 c = new pi2("CONTEXTUAL");

    public static final pi2 d = new pi2("ENUM");

    private pi2(String name) {
        super(name);
    }
}
