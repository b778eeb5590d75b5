package unnamed;

/** Told when a stream fails for good; a listener that needs nothing done keeps the default. */
public interface Listener {
    default void onFatal(Throwable error) {
    }
}
