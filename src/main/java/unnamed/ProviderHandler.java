package unnamed;

/** Told of the provider once it becomes available. */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
