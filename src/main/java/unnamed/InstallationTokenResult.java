/*
 * Immutable value of a token with its expiration and creation timestamps, compared, hashed and
 * printed by all three fields.
 */
package unnamed;

final public class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * Note the argument order: expiration timestamp, then creation timestamp, then token.
     */
    public InstallationTokenResult(long j, long j2, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = j;
        this.tokenCreationTimestamp = j2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationTokenResult) {
            InstallationTokenResult other = (InstallationTokenResult) obj;
            return this.token.equals(other.token) && this.tokenExpirationTimestamp == other.tokenExpirationTimestamp && this.tokenCreationTimestamp == other.tokenCreationTimestamp;
        } else {
            return false;
        }
    }

    /**
     * Each long is folded to an int by XORing its high and low halves. By operator precedence the
     * result is ((tokenHash ^ 1000003) * 1000003 ^ expirationFold) * 1000003 ^ creationFold.
     */
    public final int hashCode() {
        int h = (this.token.hashCode() ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        long j2 = this.tokenCreationTimestamp;
        return (int) (j2 ^ (j2 >>> 32)) ^ (h ^ (int) (j ^ (j >>> 32))) * 1000003;
    }

    /**
     * Prints all three fields; StringJoiner.finishWith receives the creation timestamp and the
     * closing brace.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return StringJoiner.finishWith(sb, this.tokenCreationTimestamp, "}");
    }
}
