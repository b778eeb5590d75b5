package unnamed;

/**
 * Builds "Name{a=1, b=2}" from the fields added in order; with omitNullValues set, fields whose
 * value is null are left out.
 */
public final class ToStringHelper {
    private final StringBuilder fields = new StringBuilder();
    private final String className;
    public boolean omitNullValues;

    public ToStringHelper(String className) {
        this.className = className;
    }

    public static ToStringHelper of(Object obj) {
        return new ToStringHelper(obj.getClass().getSimpleName());
    }

    public ToStringHelper add(Object value, String name) {
        if (value != null || !omitNullValues) {
            fields.append(fields.length() == 0 ? "" : ", ").append(name).append('=').append(value);
        }
        return this;
    }

    @Override
    public String toString() {
        return className + "{" + fields + "}";
    }
}
