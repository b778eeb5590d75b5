package unnamed;

/**
 * Replacement for Glide's memoizing supplier (GlideSuppliers.memorize, whose class is anonymous):
 * asks the wrapped supplier once, on the first get, and keeps its answer.
 */
public final class CacheHolder2 implements ValueSupplier {
    private final ValueSupplier supplier;
    private volatile Object value;

    public CacheHolder2(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = supplier.get();
                    if (result == null) {
                        throw new NullPointerException("Argument must not be null");
                    }
                    value = result;
                }
            }
        }
        return result;
    }
}
