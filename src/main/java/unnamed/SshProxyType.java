/*
 * Defines the SSH_PROXY connection mode as a single instance built with ordinal 2 and flag true;
 * equality is by type alone, so any two instances are equal and share one fixed hash.
 */
package unnamed;

public final class SshProxyType extends ConnectionMode {
    public static final SshProxyType SSH_PROXY = new SshProxyType("SSH_PROXY", 2, true);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SshProxyType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 653965145;
    }

    @Override
    public final String toString() {
        return "SshProxy";
    }

    public SshProxyType(String str, int ordinal, boolean z) {
        super(str, ordinal, z);
    }
}
