package unnamed;

/** Adapts a value for the functions that hand it on (LazyValueSupplier's other indexes). */
public final class ValueAdapters {
    private ValueAdapters() {
    }

    /**
     * No caller shows a conversion of its own, so the value is handed on as it is.
     */
    public static Object adapt(Object value) {
        return value;
    }
}
