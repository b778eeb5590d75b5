/*
 * Pairs two SpanRanges with an int of flags, and reuses instances through a shared ObjectPool
 * created with 20.
 */
package unnamed;

public final class PooledSpan {
    public static final ObjectPool POOL = new ObjectPool(20);

    public SpanRange first;
    public int flags;
    public SpanRange second;

    public static PooledSpan obtain() {
        PooledSpan pooledSpan = (PooledSpan) POOL.acquire();
        // acquire returning null makes a new instance; a pooled one comes back with whatever
        // fields it last held, since obtain clears nothing.
        return pooledSpan == null ? new PooledSpan() : pooledSpan;
    }
}
