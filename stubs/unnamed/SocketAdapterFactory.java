package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Stand-in for OkHttp's DeferredSocketAdapter.Factory under the names the code uses: tells whether
 * a socket is one this factory handles, and makes the adapter for it.
 */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    TlsSocketAdapter createSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
