package unnamed;

import java.lang.reflect.Method;

/**
 * The DNS-tunnel client's entry points, looked up by reflection so that the app runs without the
 * client library: stopMethod is its static no-argument stop, or null when the client has none.
 */
public final class DnsttBridge {
    public static final String CLIENT_CLASS = "com.dnstt.service.DnsttService";

    public static final Method stopMethod = findStatic("stop");

    private DnsttBridge() {
    }

    private static Method findStatic(String name) {
        try {
            Method method = Class.forName(CLIENT_CLASS).getMethod(name);
            return java.lang.reflect.Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
            return null;
        }
    }
}
