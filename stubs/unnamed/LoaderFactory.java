package unnamed;

/**
 * Stand-in for Glide's ModelLoaderFactory: builds the loader for one model and data class pair
 * from the registry. Its callers name the loader type differently (DataLoader, ResourceLoader,
 * Loader: Glide's ModelLoader each time), so the result is typed as Object here and each
 * implementation narrows it.
 */
public interface LoaderFactory {
    Object createLoader(LoaderRegistry registry);
}
