package unnamed;

import com.quatanix.app.AppInitializer;

/**
 * Immutable tunnel settings; accessors, copying, equality and text form are native.
 */
public final class TunnelSettings {

    private final int localPort;
    private final int remotePort;
    private final String host;
    private final String user;
    private final String keyPath;
    private final int timeout;
    private final String name;
    private final boolean compress;
    private final boolean keepAlive;
    private final boolean autoReconnect;

    static {
        // Runs before any instance exists, so native members are set up first.
        AppInitializer.classesInit0(7);
    }

    /**
     * Stores every value as given, with no range or null checks.
     */
    public TunnelSettings(
            int localPort,
            int remotePort,
            String host,
            String user,
            String keyPath,
            int timeout,
            String name,
            boolean compress,
            boolean keepAlive,
            boolean autoReconnect
    ) {
        this.localPort = localPort;
        this.remotePort = remotePort;
        this.host = host;
        this.user = user;
        this.keyPath = keyPath;
        this.timeout = timeout;
        this.name = name;
        this.compress = compress;
        this.keepAlive = keepAlive;
        this.autoReconnect = autoReconnect;
    }

    // Bits 0x80, 0x100 and 0x200 of the mask select false for the last three flags
    public TunnelSettings(
            int localPort,
            int remotePort,
            String host,
            String user,
            String keyPath,
            int timeout,
            String name,
            boolean compress,
            boolean keepAlive,
            boolean autoReconnect,
            int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Other mask bits are ignored here; only these three force false, whatever was passed.
        this(localPort, remotePort, host, user, keyPath, timeout, name, (mask & 0x80) != 0 ? false : compress,
                (mask & 0x100) != 0 ? false : keepAlive, (mask & 0x200) != 0 ? false : autoReconnect);
    }

    public final native String e();

    public final native String f();

    public final native int g();

    public final native String h();

    public final native String n();

    public final native int a();

    public final native String r();

    public final native boolean v();

    public final native boolean i();

    public final native boolean t();

    public final native int m();

    public final native String o();

    public final native String q();

    public final native int s();

    public final native boolean b();

    public final native boolean u();

    public final native boolean j();

    public final native int c();

    public final native String d();

    public final native int p();

    /**
     * Native copy with the given values; copyWithDefaults feeds it the resolved arguments.
     */
    public final native TunnelSettings k(
            int localPort,
            int remotePort,
            String host,
            String user,
            String keyPath,
            int timeout,
            String name,
            boolean compress,
            boolean keepAlive,
            boolean autoReconnect
    );

    // Each set bit of the mask replaces the argument with the current value
    public static TunnelSettings copyWithDefaults(
            TunnelSettings tunnelSettings,
            int localPort,
            int remotePort,
            String host,
            String user,
            String keyPath,
            int timeout,
            String name,
            boolean compress,
            boolean keepAlive,
            boolean autoReconnect,
            int i,
            Object o) {
        // Bits 0x1 to 0x200 map in order to the ten fields, so mask 0x3FF yields a copy of every
        // current value. The trailing Object is unused.
        return tunnelSettings.k((i & 1) != 0 ? tunnelSettings.localPort : localPort,
                (i & 2) != 0 ? tunnelSettings.remotePort : remotePort,
                (i & 4) != 0 ? tunnelSettings.host : host,
                (i & 8) != 0 ? tunnelSettings.user : user,
                (i & 0x10) != 0 ? tunnelSettings.keyPath : keyPath,
                (i & 0x20) != 0 ? tunnelSettings.timeout : timeout,
                (i & 0x40) != 0 ? tunnelSettings.name : name,
                (i & 0x80) != 0 ? tunnelSettings.compress : compress,
                (i & 0x100) != 0 ? tunnelSettings.keepAlive : keepAlive,
                (i & 0x200) != 0 ? tunnelSettings.autoReconnect : autoReconnect);
    }

    @Override
    public native String toString();

    @Override
    public native int hashCode();

    @Override
    public native boolean equals(Object obj);
}
