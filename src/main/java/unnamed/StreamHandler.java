package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The first step of a transport pipeline: opens the TCP connection to the route's address (as
 * the endpoints resolve it), on a protected socket, and keeps it in the race's state so the race
 * can close it if another attempt wins.
 */
public final class StreamHandler implements Interceptor {
    public final EndpointResolver network;
    public final SocketFactory socketFactory;
    public final StageContext context;
    /** Set in the payload mode: where the sent payload is logged. */
    public final Logger logger;

    public StreamHandler(EndpointResolver network, SocketFactory socketFactory, StageContext context) {
        this.network = network;
        this.socketFactory = socketFactory;
        this.context = context;
        this.logger = null;
    }

    /**
     * The payload mode: a later step that writes the route's PayloadRequest (one request, in
     * turn) on the socket the connect step opened.
     */
    public StreamHandler(StageContext context, Logger logger) {
        this.network = null;
        this.socketFactory = null;
        this.context = context;
        this.logger = logger;
    }

    @Override
    public final int getOrder() {
        // The payload goes after the connect step, in the order it was added among the TLS step.
        return logger == null ? 0 : 1;
    }

    @Override
    public final ConnectionContext intercept(ConnectionContext chain) throws IOException {
        if (logger != null) {
            return sendPayload(chain);
        }
        ServerAddress address = chain.request;
        if (address == null) {
            throw new IOException("Address not provided");
        }
        Socket socket = socketFactory.createSocket();
        if (!context.register(socket)) {
            socket.close();
            throw new IOException("connection cancelled");
        }
        socket.connect(new InetSocketAddress(address.host, address.port), 15000);
        return ConnectionContext.withSocket(chain, socket);
    }

    private ConnectionContext sendPayload(ConnectionContext chain) throws IOException {
        Socket socket = chain.socket;
        if (socket == null) {
            throw new IOException("Socket not provided");
        }
        if (chain.payload instanceof PayloadRequest) {
            String request = ((PayloadRequest) chain.payload).next(chain.host);
            if (request != null && !request.isEmpty()) {
                java.io.OutputStream out = socket.getOutputStream();
                out.write(request.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                out.flush();
                logger.log("Payload: %d bytes", request.length());
            }
        }
        return chain;
    }
}
