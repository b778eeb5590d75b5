/*
 * Adapter source whose supportsSocket answers false for every socket; createSocketAdapter ignores
 * its argument and returns a new DefaultSslSocketAdapter on each call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Creates {@link DefaultSslSocketAdapter} instances; matches no socket.
 */
public final class SslSocketConfigurator
        implements SocketAdapterSource {

    @Override
    public final boolean supportsSocket(SSLSocket socket) {
        boolean supported = DefaultSslSocketAdapter.supported;
        return false;
    }

    @Override
    public final SslSocketAdapter createSocketAdapter(
            SSLSocket socket) {
        return new DefaultSslSocketAdapter();
    }

}
