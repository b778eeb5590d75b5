package unnamed;

/** Holds a value that is loaded on each request. */
public interface ValueHolder3 {
    Object load();
}
