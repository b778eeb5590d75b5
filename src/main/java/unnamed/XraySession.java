/*
 * Immutable value holding a profile, a server config and runtime config text, with equality, hash
 * code and string form built from all three fields.
 */
package unnamed;

import com.alrevex.config.ServerConfig;
import com.alrevex.config.XrayProfile;

public final class XraySession {
    public final XrayProfile profile;
    public final ServerConfig config;
    public final String runtimeConfig;

    public XraySession(XrayProfile profile, ServerConfig config, String runtimeConfig) {
        this.profile = profile;
        this.config = config;
        this.runtimeConfig = runtimeConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XraySession)) {
            return false;
        }
        XraySession session = (XraySession) obj;
        // All three fields are dereferenced directly, so equals and hashCode need them to be
        // non-null.
        return this.profile.equals(session.profile) && this.config.equals(session.config) && this.runtimeConfig.equals(session.runtimeConfig);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.profile.hashCode() * 31;
        int iHashCode = this.config.hashCode();
        // Computes (profile * 31 + config) * 31 + runtimeConfig, which covers the same fields as
        // equals.
        return this.runtimeConfig.hashCode() + ((iHashCode + hashCode) * 31);
    }

    @Override
    public final String toString() {
        // The output has the form Session(profile=..., config=..., runtimeConfig=...).
        StringBuilder sb = new StringBuilder("Session(profile=");
        sb.append(this.profile);
        sb.append(", config=");
        sb.append(this.config);
        sb.append(", runtimeConfig=");
        return sb.append(this.runtimeConfig).append(")").toString();
    }
}
