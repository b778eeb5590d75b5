package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Stand-in: OkHttp's AndroidSocketAdapter, which sets TLS extensions on sockets of the given class
 * through reflection, under the name the code uses.
 */
public class ReflectiveSocketAdapter extends okhttp3.internal.platform.android.AndroidSocketAdapter implements TlsSocketAdapter {
    public ReflectiveSocketAdapter(Class<? super SSLSocket> socketClass) {
        super(socketClass);
    }
}
