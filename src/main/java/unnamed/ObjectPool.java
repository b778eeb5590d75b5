package unnamed;

/**
 * Simple object pool backed by a fixed-size array.
 */
public class ObjectPool implements a32
{
 
    /**
     * Pooled objects occupy items[0..size); b() nulls each slot it frees.
     */
    public final Object[] items;
    public int size;

    public ObjectPool()
    {
        this(256);
    }

    public ObjectPool(int maxSize)
    {
        // If hx2.e returns, 0 gives an empty pool and a negative size throws
        // NegativeArraySizeException.
        if (maxSize <= 0) {
            hx2.e("The max pool size must be > 0");
        }
        items = new Object[maxSize];
    }

    @Override
    public boolean a(Object object) {
        for (int i = 0; i < size; i++) {
            if (items[i] == object) {
                ErrorThrower.fail("Already in the pool!");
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
    public Object b() {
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
