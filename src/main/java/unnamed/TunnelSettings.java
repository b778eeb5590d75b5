/*
 * Value holding ten config fields that are stored under names such as localPort, while the getters
 * and toString expose them under config meanings such as id and categoryId. A static initializer
 * calls AppInitializer.classesInit0 before the class is first used. Native methods provide further
 * accessors and the copy method k. copyWithDefaults fills omitted arguments from a bitmask with
 * the current values, and the mask constructor fills the last three flags with false. equals and
 * hashCode cover all ten fields, so two configs with identical values compare equal.
 */
package unnamed;

import com.quatanix.app.AppInitializer;

/**
 * Immutable tunnel settings; the obfuscated accessors and copying are native.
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
        // Runs when the class is first initialized, before any constructor or native method of
        // this class can be used.
        AppInitializer.classesInit0(7);
    }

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
        // Arguments are stored as given, with no validation; null strings are kept and are later
        // handled by Objects.equals and Objects.hash.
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
        // For example, mask 0x180 sets compress and keepAlive to false while autoReconnect keeps
        // its argument. Bits below 0x80 are ignored here, so the first seven arguments always pass
        // through unchanged.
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
        // For example, mask 0x21 keeps the current id and sort order (localPort and timeout) and
        // takes the other eight values from the arguments. The trailing Object is ignored, and the
        // result comes from the native k.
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

    /*
     * The config list reads the ten fields, in order, as a config's id, category id, name,
     * description, mode, sort order, icon and its requires_username, requires_password and
     * requires_uuid flags: ProtocolUtils.toJson and toMap write them in that order and with these
     * types, and the mask constructor defaults the three flags to false.
     */

    public final int getId() {
        return localPort;
    }

    public final int getCategoryId() {
        return remotePort;
    }

    public final String getName() {
        return host;
    }

    /**
     * Returns the same field as getTitle.
     */
    public final String getDescription() {
        return user;
    }

    /** The config's description, shown under its name in the config list. */
    public final String getTitle() {
        return user;
    }

    public final String getMode() {
        return keyPath;
    }

    public final int getSorter() {
        return timeout;
    }

    /**
     * Returns the same field as getIconUrl.
     */
    public final String getIcon() {
        return name;
    }

    /** The icon's URL, loaded into the config row (blank: no icon). */
    public final String getIconUrl() {
        return name;
    }

    public final boolean getRequiresUsername() {
        return compress;
    }

    public final boolean getRequiresPassword() {
        return keepAlive;
    }

    public final boolean getRequiresUuid() {
        return autoReconnect;
    }

    /** The config as the list's row click hands it on: a copy with every current value. */
    public final TunnelSettings build() {
        // The copy is a new instance that equals this one but is not the same object.
        return new TunnelSettings(localPort, remotePort, host, user, keyPath, timeout, name, compress, keepAlive,
                autoReconnect);
    }

    @Override
    public String toString() {
        // Labels follow the config meanings rather than the field names, so a log shows id= for
        // localPort and name= for host.
        return "TunnelSettings(id=" + localPort + ", categoryId=" + remotePort + ", name=" + host + ", description="
                + user + ", mode=" + keyPath + ", sorter=" + timeout + ", icon=" + name + ", requiresUsername="
                + compress + ", requiresPassword=" + keepAlive + ", requiresUuid=" + autoReconnect + ")";
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects always get equal
        // hashes; Objects.hash boxes the primitives and accepts null strings.
        return java.util.Objects.hash(localPort, remotePort, host, user, keyPath, timeout, name, compress, keepAlive,
                autoReconnect);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final no subclass can
        // break symmetry.
        if (!(obj instanceof TunnelSettings)) {
            return false;
        }
        TunnelSettings other = (TunnelSettings) obj;
        // Primitives are compared first with ==, then the four strings with Objects.equals, so two
        // null hosts count as equal.
        return localPort == other.localPort && remotePort == other.remotePort && timeout == other.timeout
                && compress == other.compress && keepAlive == other.keepAlive && autoReconnect == other.autoReconnect
                && java.util.Objects.equals(host, other.host) && java.util.Objects.equals(user, other.user)
                && java.util.Objects.equals(keyPath, other.keyPath) && java.util.Objects.equals(name, other.name);
    }
}
