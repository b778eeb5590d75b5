package unnamed;

/** Makes a new instance of what a pool hands out, when the pool has none to reuse. */
public interface ResourceFactory {
    Object create();
}
