package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's PrimitiveKind: the kinds of descriptors of single values (numbers, text, booleans). */
public abstract class y32 extends qz2 {
    protected y32(String name) {
        super(name);
    }
}
