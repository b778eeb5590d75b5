package unnamed;

/** A pool of a fixed size. */
public final class SizedPool {
    public final int size;

    public SizedPool(int size) {
        this.size = size;
    }
}
