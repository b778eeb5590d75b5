package unnamed;

import java.net.Socket;

/** A socket that is not backed by a platform connection of its own. */
public class VirtualSocket extends Socket {
}
