package unnamed;

/**
 * Stand-in: a named setting with its value type (1 boolean, 2 int, 4 string) and its default
 * value.
 */
public final class TypedEntry {
    public final String name;
    public final int type;
    public final Object defaultValue;

    public TypedEntry(String name, int type, Object defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }
}
