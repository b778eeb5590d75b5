/*
 * Immutable value holding the VPN config, runtime config and endpoint list used to start a VPN,
 * with equality, hashing and text built from all three fields.
 */
package unnamed;

import java.util.List;

public final class StartRequest {

  public final List<VpnEndpoint> endpoints;
  public final RuntimeConfig runtimeConfig;
  public final VpnConfig config;

  public StartRequest(VpnConfig config, RuntimeConfig runtimeConfig,
      List<? extends android.os.Parcelable> endpoints) {
    this.config = config;
    this.runtimeConfig = runtimeConfig;
    // The intent's vpn_endpoints extra holds VpnEndpoint parcelables.
    @SuppressWarnings("unchecked")
    List<VpnEndpoint> list = (List<VpnEndpoint>) endpoints;
    // The cast neither copies nor checks elements, so a wrong element type fails only when an
    // element is read as a VpnEndpoint.
    this.endpoints = list;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof StartRequest)) {
      return false;
    }
    StartRequest req = (StartRequest) obj;
    // Fields are dereferenced directly, so all three must be non-null.
    return this.config.equals(req.config) && this.runtimeConfig.equals(
        req.runtimeConfig) && this.endpoints.equals(req.endpoints);
  }

  public int hashCode() {
    // Same as ((config * 31) + runtimeConfig) * 31 + endpoints.
    return this.endpoints.hashCode() + (((this.config.hashCode() * 31) + this.runtimeConfig.hashCode()) * 31);
  }

  public String toString() {
    return "StartRequest(config=" + this.config + ", runtimeConfig=" + this.runtimeConfig + ", endpoints=" + this.endpoints + ")";
  }
}
