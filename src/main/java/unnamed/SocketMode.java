package unnamed;

/** The Socket connection mode: the app's own tunnel protocol over a socket (its dtProtocol, TCP or another); every SocketMode equals every other, so all of them compare as the same mode. */
public final class SocketMode extends ConnectionMode {
    public static final SocketMode INSTANCE = new SocketMode("SOCKET", 2, true);

    public SocketMode(String name, int type, boolean needsPassword) {
        super(name, type, needsPassword);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SocketMode;
    }

    @Override
    public final int hashCode() {
        return "SOCKET".hashCode();
    }

    @Override
    public final String toString() {
        return "Socket";
    }
}
