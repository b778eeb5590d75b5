package unnamed;

/** What a {@link ValueProvider2} is handed when asked for its value. */
public interface ProviderContext {
}
