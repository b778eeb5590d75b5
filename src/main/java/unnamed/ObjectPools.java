package unnamed;

/** Pools of reusable objects, each made by its factory when the pool is empty. */
public final class ObjectPools {
    private ObjectPools() {
    }

    /** A pool keeping up to maxSize released objects, safe to use from several threads. */
    public static ImageHeaderReader threadSafe(int maxSize, ResourceFactory factory) {
        return new ImageHeaderReader(factory, null, null, maxSize);
    }
}
