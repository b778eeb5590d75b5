/*
 * Thread-local whose first get on each thread takes its value from the supplier, which must be a
 * ValueFactory or the cast fails.
 */
package unnamed;

import java.util.function.Supplier;

public final class ThreadLocalSupplier extends ThreadLocal {

    public final int slot;
    public final Supplier factory;

    public ThreadLocalSupplier(int slot, Supplier factory) {
        this.slot = slot;
        this.factory = factory;
    }

    @Override
    public final Object initialValue() {
        int slot = this.slot;
        return ((ValueFactory) factory).get();
    }
}
