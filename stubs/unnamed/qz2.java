package unnamed;

/** Replacement for an obfuscated copy of kotlinx-serialization's SerialKind (not on the class path here): the kind of a serial descriptor. */
public abstract class qz2 {
    private final String name;

    protected qz2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
