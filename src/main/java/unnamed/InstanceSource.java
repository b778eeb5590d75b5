package unnamed;

/** Supplies one instance, the same one on every call. */
public interface InstanceSource {
    Object get();
}
