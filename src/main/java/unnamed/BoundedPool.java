package unnamed;

/** A pool of at most {@code capacity} entries. */
public final class BoundedPool {
    public final int capacity;

    public BoundedPool(int capacity) {
        this.capacity = capacity;
    }
}
