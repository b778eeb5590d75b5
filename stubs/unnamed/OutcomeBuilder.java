package unnamed;

import io.grpc.Attributes;

/** Builder of a ResolutionOutcome: no addresses, empty attributes and no config until set. */
public final class OutcomeBuilder {
    public ValueOrStatus addresses = new ValueOrStatus(null, java.util.Collections.emptyList());

    public Object attributes = Attributes.EMPTY;

    public Object serviceConfig;

    public ResolutionOutcome build() {
        return new ResolutionOutcome(addresses, (Attributes) attributes,
                (io.grpc.NameResolver.ConfigOrError) serviceConfig);
    }
}
