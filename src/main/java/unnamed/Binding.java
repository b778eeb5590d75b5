package unnamed;

public final class Binding {
    public final BindingConfig config;
    public final Repository handler;

    /**
     * Pairs a binding config with the repository that handles it.
     */
    public Binding(BindingConfig config, HandlerOptions options, Repository handler) {
        this.config = config;
        this.handler = handler;
    }
}
