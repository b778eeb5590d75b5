package unnamed;

/** A value worked out when it is first asked for. */
public interface DeferredValue {
    Object resolve();
}
