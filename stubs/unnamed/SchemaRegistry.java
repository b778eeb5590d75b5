package unnamed;

/**
 * Replacement for protobuf-lite's package-private Protobuf, the registry of message schemas: its
 * shared instance, the only member the code reads.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private SchemaRegistry() {
    }
}
