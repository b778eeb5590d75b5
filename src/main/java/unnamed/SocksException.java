/*
 * Turns a SOCKS5 reply code into an IOException whose message names the failure, and keeps the
 * code so SocksForwarder can send that same code back to the client before rethrowing.
 */
package unnamed;

import java.io.IOException;

/** A SOCKS5 failure, with the reply code that stands for it (RFC 1928: 1 general, 8 address type). */
public final class SocksException extends IOException {
    public final int code;

    public SocksException(int code) {
        super(message(code));
        this.code = code;
    }

    private static String message(int code) {
        switch (code) {
            case 1:
                return "SOCKS: general server failure";
            case 2:
                return "SOCKS: connection not allowed by ruleset";
            case 3:
                return "SOCKS: network unreachable";
            case 4:
                return "SOCKS: host unreachable";
            case 5:
                return "SOCKS: connection refused";
            case 6:
                return "SOCKS: TTL expired";
            case 7:
                return "SOCKS: command not supported";
            case 8:
                return "SOCKS: address type not supported";
            // Codes outside 1 to 8 still get a message: code 9 gives "SOCKS: error 9".
            default:
                return "SOCKS: error " + code;
        }
    }
}
