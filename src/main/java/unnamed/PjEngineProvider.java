/*
 * The process-wide INSTANCE wraps a PjEngine, made in the constructor, in a ProviderHolder. get
 * returns the holder's value cast to PjEngine.
 */
package unnamed;

public final class PjEngineProvider implements Provider2 {
    public static final PjEngineProvider INSTANCE = new PjEngineProvider();
    public final ProviderHolder provider;

    public PjEngineProvider() {
        PjEngine engine = new PjEngine();
        this.provider = new ProviderHolder(engine);
    }

    @Override
    public final Object get() {
        return (PjEngine) provider.value;
    }
}
