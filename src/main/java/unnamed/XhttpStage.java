package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * The XHTTP step of a transport pipeline (the sibling of BhttpInterceptor): opens an XhttpSession
 * to the route's address through OkHttp on protected sockets, over TLS with the SNI as its host
 * when one is set (HTTP/2 or HTTP/1.1), else HTTP/2 with prior knowledge, and hands it on in the
 * chain as an XhttpSocket (its download and upload streams). An empty SNI counts as none.
 */
public final class XhttpStage implements Interceptor {
    public final EndpointResolver network;
    public final SocketFactory socketFactory;
    public final StageContext cancelState;
    public final String domain;
    public final String sni;
    public final String tlsVersion;
    public final Logger logger;

    public XhttpStage(EndpointResolver network, SocketFactory socketFactory, StageContext cancelState,
            String domain, String sni, String tlsVersion, Logger logger) {
        this.network = network;
        this.socketFactory = socketFactory;
        this.cancelState = cancelState;
        this.domain = domain;
        this.sni = sni;
        this.tlsVersion = tlsVersion;
        this.logger = logger;
    }

    @Override
    public final int getOrder() {
        return 5;
    }

    @Override
    public final ConnectionContext intercept(ConnectionContext chain) throws IOException {
        if (!cancelState.active.get()) {
            throw new IOException("XHTTP connection cancelled");
        }
        ServerAddress request = chain.request;
        if (request == null) {
            throw new IOException("Address not provided");
        }
        String tlsHost = sni != null && !sni.isEmpty() ? sni : null;
        String address = request.host;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .socketFactory(new ProtectedFactory(socketFactory))
                // The URL names the TLS host (or the domain); the socket goes to the route's address.
                .dns(hostname -> Collections.singletonList(InetAddress.getByName(address)));
        if (tlsHost != null) {
            builder.protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
            if (tlsVersion != null) {
                // The config's TLS version is the only one offered.
                builder.connectionSpecs(Collections.singletonList(
                        new okhttp3.ConnectionSpec.Builder(okhttp3.ConnectionSpec.MODERN_TLS)
                                .tlsVersions(okhttp3.TlsVersion.forJavaName(tlsVersion)).build()));
            }
        } else {
            builder.protocols(Collections.singletonList(Protocol.H2_PRIOR_KNOWLEDGE));
        }
        OkHttpClient client = builder.build();
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        String urlHost = tlsHost != null ? tlsHost : (chain.host != null ? chain.host : domain);
        String url = (tlsHost != null ? "https" : "http") + "://" + urlHost + ":" + request.port + "/";
        Log.i("XHTTP", "Creating XHTTP socket sessionId=" + sessionId + " url=" + url);
        String host = chain.host != null ? chain.host : domain;
        XhttpSession session = new XhttpSession(client, url, host, sessionId);
        // The connection opens the download and upload streams; a stream that fails for good ends
        // it (TunnelSession's stop closes its provider, the socket).
        XhttpConnection connection = new XhttpConnection(client, session);
        XhttpSocket socket = connection.socket;
        try {
            connection.connect();
        } catch (RuntimeException e) {
            socket.close();
            throw e;
        }
        if (!cancelState.register(socket)) {
            socket.close();
            throw new IOException("XHTTP connection cancelled");
        }
        logger.log("<b>XHTTP session connected.</b>");
        return ConnectionContext.withSession(chain, socket);
    }

    /** The pipeline's SocketFactory as the javax one OkHttp takes. */
    static final class ProtectedFactory extends javax.net.SocketFactory {
        final SocketFactory sockets;

        ProtectedFactory(SocketFactory sockets) {
            this.sockets = sockets;
        }

        @Override
        public Socket createSocket() throws IOException {
            return sockets.createSocket();
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            Socket socket = createSocket();
            socket.connect(new java.net.InetSocketAddress(host, port));
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            Socket socket = createSocket();
            socket.connect(new java.net.InetSocketAddress(host, port));
            return socket;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return createSocket(address, port);
        }
    }
}
