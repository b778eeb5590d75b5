package unnamed;

import io.grpc.Attributes;
import io.grpc.NameResolver;

/**
 * Replacement for gRPC's NameResolver.ResolutionResult as its DNS resolver copy builds it (the
 * constructor and builder fields are package-private there): the addresses found (or why none),
 * their attributes and the service config.
 */
public final class ResolutionOutcome {
    public final ValueOrStatus addresses;

    public final Attributes attributes;

    public final NameResolver.ConfigOrError serviceConfig;

    public ResolutionOutcome(ValueOrStatus addresses, Attributes attributes, NameResolver.ConfigOrError serviceConfig) {
        this.addresses = addresses;
        this.attributes = attributes;
        this.serviceConfig = serviceConfig;
    }

    public static OutcomeBuilder builder() {
        return new OutcomeBuilder();
    }
}
