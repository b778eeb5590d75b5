package unnamed;

/** Replacement for the part of gRPC's DNS name resolver that its resolve task reads: the host name. */
public final class HostResolver {
    public final String host;

    public HostResolver(String host) {
        this.host = host;
    }
}
