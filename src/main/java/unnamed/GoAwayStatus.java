/*
 * Represents an HTTP/2 GOAWAY connection status that describes itself as "GOAWAY" plus the error
 * code name, and compares and hashes by that code.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

// GOAWAY status carrying its HTTP/2 error code.
public final class GoAwayStatus implements ConnectionStatus {

    public final ErrorCode errorCode;

    public GoAwayStatus(ErrorCode errorCode) {
        super();
        // A null code is rejected, and the throw after Errors.fail keeps the constructor from
        // finishing even if that call returns.
        if (errorCode == null) {
            Errors.fail("Http2Error cannot be null for GOAWAY");
            throw null;
        }
        this.errorCode = errorCode;
    }

    @Override
    public String describe() {
        return "GOAWAY " + this.errorCode.name();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other != null && GoAwayStatus.class == other.getClass()) {
            GoAwayStatus that = (GoAwayStatus) other;
            // ErrorCode is an enum, so an identity comparison is enough and agrees with hashCode
            // below.
            return this.errorCode == that.errorCode;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.errorCode.hashCode();
    }
}
