package unnamed;

/** Writes a hotspot state snapshot as the JSON text that page script reads. */
public final class SnapshotSerializer {
    private SnapshotSerializer() {
    }

    /** E.g. {"running":true,"port":8578}. */
    public static String serialize(SessionSnapshot snapshot) {
        return "{\"running\":" + snapshot.running + ",\"port\":" + snapshot.port + "}";
    }
}
