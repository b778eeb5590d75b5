package unnamed;

/**
 * A pooled object exposes its element type, the object itself, its size, and a call that returns
 * it for reuse.
 */
public interface NetworkCallback {

    Class getElementType();

    Object get();

    int getSize();

    void recycle();
}
