/*
 * Reference counter whose release only decrements an atomic count; it also holds two shared static
 * pools, built with sizes 3 and 5.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReferenceCounter extends ReferenceCounterBase {
    public static final BoundedPool smallPool = new BoundedPool(3);
    public static final SizedPool largePool = new SizedPool(5);

    public final AtomicInteger refCount = new AtomicInteger();

    @Override
    public final void release() {
        // Nothing checks zero, so the count can drop below it.
        refCount.decrementAndGet();
    }
}
