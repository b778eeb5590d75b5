package unnamed;

/**
 * Replacement for gRPC's private DnsNameResolver.Resolve as its outcome tasks read it: the
 * listener to tell, and the resolver that asked.
 */
public final class ResolveTask {
    public final Object listener;

    public final Object resolver;

    public ResolveTask(ResolutionListener listener, HostResolver resolver) {
        this.listener = listener;
        this.resolver = resolver;
    }
}
