package unnamed;

/** The SshSsl connection mode; every SshSslMode equals every other, so all of them compare as the same mode. */
public final class SshSslMode extends ConnectionMode {
    public static final SshSslMode INSTANCE = new SshSslMode("SSH_SSL", 2, true);

    public SshSslMode(String name, int type, boolean needsPassword) {
        super(name, type, needsPassword);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof SshSslMode;
    }

    @Override
    public final int hashCode() {
        return "SSH_SSL".hashCode();
    }

    @Override
    public final String toString() {
        return "SshSsl";
    }
}
