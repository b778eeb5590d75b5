package unnamed;

/** Gives back a resource: closes a stream, shuts an executor down. */
public interface Releaser {
    void release(Object resource);
}
