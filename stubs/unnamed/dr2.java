package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's StructureKind: d is LIST, e is MAP. */
public final class dr2 extends qz2 {
    public static final dr2 d = new dr2("LIST");

    public static final dr2 e = new dr2("MAP");

    private dr2(String name) {
        super(name);
    }
}
