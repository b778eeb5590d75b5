package unnamed;

/**
 * A named API operation or telemetry type as the app's tables declare it: its name and, for API
 * operations, the version, flag and index they are built with.
 */
public final class TelemetryType {
    public final long version;
    public final String name;
    public final boolean flag;
    public final int index;

    public TelemetryType(String name) {
        this(0L, name, false, -1);
    }

    public TelemetryType(long version, String name, boolean flag, int index) {
        this.version = version;
        this.name = name;
        this.flag = flag;
        this.index = index;
    }
}
