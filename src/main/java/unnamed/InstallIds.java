/*
 * An immutable triple of install identifiers in which only crashlyticsInstallId is required; the
 * other two may be null. equals, hashCode and toString all use the three fields, and a null
 * optional value equals only null.
 */
package unnamed;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthenticationToken) {
        // A null crashlyticsInstallId reports a "Null crashlyticsInstallId" message and then
        // throws, since throw null raises a NullPointerException.
        if (crashlyticsInstallId != null) {
            this.crashlyticsInstallId = crashlyticsInstallId;
            this.firebaseInstallationId = firebaseInstallationId;
            this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        } else {
            ErrorThrower.reportMissingView("Null crashlyticsInstallId");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallIds) {
            InstallIds that = (InstallIds) obj;
            // crashlyticsInstallId is compared without a null check, relying on the constructor's
            // guarantee that it is never null.
            return this.crashlyticsInstallId.equals(that.crashlyticsInstallId)
                    && (this.firebaseInstallationId == null ? that.firebaseInstallationId == null : this.firebaseInstallationId.equals(that.firebaseInstallationId))
                    && (this.firebaseAuthenticationToken == null ? that.firebaseAuthenticationToken == null : this.firebaseAuthenticationToken.equals(that.firebaseAuthenticationToken));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same mixing as the other value types: each field is XORed in and the result
        // multiplied by 1000003, with null optional fields contributing 0. The last field is XORed
        // in without a final multiply.
        int h = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String firebaseInstallationId = this.firebaseInstallationId;
        h = (h ^ (firebaseInstallationId == null ? 0 : firebaseInstallationId.hashCode())) * 1000003;
        String firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        return h ^ (firebaseAuthenticationToken == null ? 0 : firebaseAuthenticationToken.hashCode());
    }

    @Override
    public final String toString() {
        return "InstallIds{crashlyticsInstallId=" + this.crashlyticsInstallId + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + "}";
    }
}
