/*
 * Holds a value and reuses instances from a shared pool. obtain takes a pooled holder when one is
 * available and otherwise allocates a new one, then sets its value. Equality and hashing both
 * delegate to value.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledHolder {

    public static final ArrayDeque POOL = new ArrayDeque(0);

    public static PooledHolder obtain(Object obj) {
        PooledHolder instance;
        synchronized (POOL) {
            // Polling is locked on POOL because ArrayDeque is not thread-safe. poll returns null
            // when the pool is empty.
            instance = (PooledHolder) POOL.poll();
        }

        if (instance == null) {
            instance = new PooledHolder();
        }

        instance.value = obj;
        return instance;
    }

    public Object value;

    @Override
    public final boolean equals(Object obj) {
        // A null value makes this method and hashCode throw a NullPointerException.
        return obj instanceof PooledHolder && this.value.equals(((PooledHolder) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
