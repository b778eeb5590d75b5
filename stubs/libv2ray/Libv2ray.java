package libv2ray;

/**
 * Stand-in for the Go library libv2ray (the Xray core), which cannot be had here. Its core serves
 * a SOCKS inbound and relays over a VLESS (TCP) or freedom outbound; see CoreController.
 */
public final class Libv2ray {
    static String envPath;
    static String xudpBaseKey;

    /** Remembers the asset directory (geo files) and the XUDP base key. */
    public static void initCoreEnv(String path, String key) {
        envPath = path;
        xudpBaseKey = key;
    }

    public static String checkVersionX() {
        return "Lib v2ray stand-in (SOCKS inbound; VLESS over TCP, freedom, blackhole outbounds)";
    }

    public static CoreController newCoreController(CoreCallbackHandler handler) {
        return new CoreController(handler);
    }
}
