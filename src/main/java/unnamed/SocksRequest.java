package unnamed;

/** A SOCKS5 reply as read: its reply code (0 succeeded), and the bound address and port. */
public final class SocksRequest {
    public final int reply;

    public final int port;

    public final String address;

    public SocksRequest(int reply, int port, String address) {
        this.reply = reply;
        this.port = port;
        this.address = address;
    }
}
