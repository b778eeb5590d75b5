/*
 * Immutable value for one log upload request: wall-clock and uptime timestamps, client info, an
 * optional numeric and named log source, and the event list. equals, hashCode and toString cover
 * all six fields plus a qosTier that is always QosTier.DEFAULT, so qosTier never tells two
 * instances apart.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        super();
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequest) {
            LogRequest other = (LogRequest) obj;
            // clientInfo and logEvents are dereferenced directly and so must be non-null;
            // logSource and logSourceName may be null and then match only another null.
            if (this.requestTimeMs == other.requestTimeMs && this.requestUptimeMs == other.requestUptimeMs && this.clientInfo.equals(other.clientInfo)
                    && (this.logSource != null ? this.logSource.equals(other.logSource) : other.logSource == null)
                    && (this.logSourceName != null ? this.logSourceName.equals(other.logSourceName) : other.logSourceName == null)
                    && this.logEvents.equals(other.logEvents)) {
                QosTier qosTier = QosTier.DEFAULT;
                if (qosTier.equals(qosTier)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        // Each field is folded in by XOR and a multiply by 1000003. Longs are reduced to an int by
        // XOR of their high and low halves, and null fields count as 0. Objects that are equal
        // under equals therefore always get the same hash.
        int hashCode = (((((int) (timeMs ^ (timeMs >>> 32))) ^ 1000003) * 1000003 ^ ((int) (uptimeMs ^ (uptimeMs >>> 32)))) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer source = this.logSource;
        int hashCode2 = (hashCode ^ (source == null ? 0 : source.hashCode())) * 1000003;
        String sourceName = this.logSourceName;
        int hashCode3 = (hashCode2 ^ (sourceName != null ? sourceName.hashCode() : 0)) * 1000003;
        return (this.logEvents.hashCode() ^ hashCode3) * 1000003 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }
}
