/*
 * The process-wide INSTANCE wraps a PkEngine, made in the constructor, in a ProviderHolder. get
 * returns the holder's value cast to PkEngine.
 */
package unnamed;

public final class PkEngineProvider implements Provider2 {
    public static final PkEngineProvider INSTANCE = new PkEngineProvider();
    public final ProviderHolder provider;

    public PkEngineProvider() {
        PkEngine engine = new PkEngine();
        this.provider = new ProviderHolder(engine);
    }

    @Override
    public final Object get() {
        return (PkEngine) provider.value;
    }
}
