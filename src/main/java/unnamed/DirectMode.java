package unnamed;

/** The Direct connection mode; every DirectMode equals every other, so all of them compare as the same mode. */
public final class DirectMode extends ConnectionMode {
    public static final DirectMode INSTANCE = new DirectMode("DIRECT", 2, true);

    public DirectMode(String name, int type, boolean needsPassword) {
        super(name, type, needsPassword);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DirectMode;
    }

    @Override
    public final int hashCode() {
        return "DIRECT".hashCode();
    }

    @Override
    public final String toString() {
        return "Direct";
    }
}
