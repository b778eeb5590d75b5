package unnamed;

/** A resource that can be closed, without a checked exception. */
public interface ClosableResource {
    void close();
}
