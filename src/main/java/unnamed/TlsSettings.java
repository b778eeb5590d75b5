/*
 * An immutable pair of a TLS server name and version, with equality, hashing and toString over
 * both fields, either of which may be null.
 */
package unnamed;

public final class TlsSettings {
    public final String serverName;

    public final String version;

    public TlsSettings(String serverName, String version) {
        this.serverName = serverName;
        this.version = version;
    }

    @Override // java.lang.Object
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof TlsSettings)) {
            return false;
        }
        TlsSettings tlsSettings = (TlsSettings) that;
        // Both fields must match for equality, and each is compared with
        // ClientUtils.areEqualNullSafe.
        if (!ClientUtils.areEqualNullSafe(this.serverName, tlsSettings.serverName) || !ClientUtils.areEqualNullSafe(this.version, tlsSettings.version)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.serverName;
        int i = 0;
        // A null field counts as 0, and the result is serverName's hash times 31 plus version's.
        // Two null fields therefore hash to 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.version;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return iHashCode + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringConcat.concat("TlsSettings(serverName=", this.serverName, ", version=", this.version, ")");
    }
}
