package unnamed;

/** The Proxy connection mode; every ProxyMode equals every other, so all of them compare as the same mode. */
public final class ProxyMode extends ConnectionMode {
    public static final ProxyMode INSTANCE = new ProxyMode("PROXY", 2, true);

    public ProxyMode(String name, int type, boolean needsPassword) {
        super(name, type, needsPassword);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ProxyMode;
    }

    @Override
    public final int hashCode() {
        return "PROXY".hashCode();
    }

    @Override
    public final String toString() {
        return "Proxy";
    }
}
