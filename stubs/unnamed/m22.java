package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's PolymorphicKind: the kinds of descriptors whose actual class is written with the value. */
public abstract class m22 extends qz2 {
    protected m22(String name) {
        super(name);
    }
}
