package unnamed;

import java.net.Socket;

/** A socket that wraps another connection; closing it closes that connection. */
public class SocketWrapper extends Socket {
}
