/*
 * Counter whose AtomicLong starts at Integer.MAX_VALUE (2147483647) and drops to zero on reset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class SequenceCounter extends BaseCounter {
    public static final CounterProvider DEFAULT_COUNTER = new CounterProvider(0);
    public final AtomicLong counter = new AtomicLong(2147483647L);

    @Override
    public final void reset() {
        this.counter.set(0L);
    }
}
