package unnamed;

/** The standard library that evaluators are built on; DEFAULT is the shared one. */
public final class StandardLibrary {
    public static final StandardLibrary DEFAULT = new StandardLibrary();

    private StandardLibrary() {
    }
}
