package unnamed;

/**
 * Replacement for an obfuscated library class (no public name to point at) as the code makes it:
 * a name, here a class's simple name.
 */
public final class tf0 {
    public final String name;

    public tf0(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
