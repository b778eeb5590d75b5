/*
 * Singleton ConnectionMode named SSL_PROXY with ordinal 2 and flag true. equals accepts any
 * SslProxyMode instance, and the constant hashCode stays consistent with that.
 */
package unnamed;

public final class SslProxyMode extends ConnectionMode {
    public static final SslProxyMode INSTANCE = new SslProxyMode("SSL_PROXY", 2, true);

    public SslProxyMode(String name, int ordinal, boolean value) {
        super(name, ordinal, value);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SslProxyMode);
    }

    @Override
    public final int hashCode() {
        return 768481749;
    }

    @Override
    public final String toString() {
        return "SslProxy";
    }
}
