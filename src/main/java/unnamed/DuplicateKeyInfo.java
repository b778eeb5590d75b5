package unnamed;

/** A key given twice to a map builder, with both of its values (Guava's ImmutableMap.Builder.DuplicateKey). */
public final class DuplicateKeyInfo {
    public final Object key;
    public final Object value1;
    public final Object value2;

    public DuplicateKeyInfo(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    public IllegalArgumentException toException() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
    }
}
