package unnamed;

import androidx.core.util.Pools;

/**
 * Simple object pool backed by a fixed-size array.
 */
public class ObjectPool implements Pools.Pool
{
 
    /**
     * Pooled objects occupy items[0..size); acquire() nulls each slot it frees.
     */
    public final Object[] items;
    public int size;

    public ObjectPool()
    {
        this(256);
    }

    public ObjectPool(int maxSize)
    {
        // If Requirements.fail returns, 0 gives an empty pool and a negative size throws
        // NegativeArraySizeException.
        if (maxSize <= 0) {
            Requirements.fail("The max pool size must be > 0");
        }
        items = new Object[maxSize];
    }

    @Override
    public boolean release(Object object) {
        for (int i = 0; i < size; i++) {
            if (items[i] == object) {
                ErrorThrower.error("Already in the pool!");
                return false;
            }
        }
        if (size < items.length) {
            items[size] = object;
            size++;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object acquire() {
        int last = size - 1;
        if (size > 0) {
            Object result = items[last];
            items[last] = null;
            size--;
            return result;
        } else {
            return null;
        }
    }

    /**
     * Skips the duplicate check; when full, the object is silently dropped.
     */
    public void recycleUnchecked(Object release) {
        if (size < items.length) {
            items[size] = release;
            size++;
        }
    }
}
