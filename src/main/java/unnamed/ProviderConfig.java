/*
 * Pairs a gRPC load balancer provider with its config object as a value type compared on both
 * fields.
 */
package unnamed;

import io.grpc.LoadBalancerProvider;
import java.util.Objects;

public final class ProviderConfig {
    public final LoadBalancerProvider provider;

    public final Object config;

    public ProviderConfig(LoadBalancerProvider provider, Object config) {
        this.provider = provider;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the same runtime class, not just an instanceof match.
        if (obj == null || ProviderConfig.class != obj.getClass()) {
            return false;
        }
        ProviderConfig other = (ProviderConfig)obj;
        // provider must be non-null here, while config may be null and then matches only null.
        return this.provider.equals(other.provider) && Objects.equals(this.config, other.config);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.provider, this.config);
    }

    @Override
    public final String toString() {
        ToStringHelper formatter = ToStringHelper.of(this);
        formatter.add(this.provider, "provider");
        formatter.add(this.config, "config");
        return formatter.toString();
    }
}
