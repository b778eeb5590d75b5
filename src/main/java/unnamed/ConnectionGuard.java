package unnamed;

import java.net.Socket;
import javax.net.ssl.SSLSocket;

/** Decides whether a connection that finished its TLS handshake may still be used. */
public interface ConnectionGuard {
    boolean accept(Socket plain, SSLSocket tls);
}
