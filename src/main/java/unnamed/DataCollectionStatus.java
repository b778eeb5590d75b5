/*
 * Immutable value holding two collection states and a session sampling rate, with equality,
 * hashing and text output kept consistent over all three fields.
 */
package unnamed;

public final class DataCollectionStatus {

    public final CollectionState performance;
    public final CollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(CollectionState performance, CollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DataCollectionStatus) {
                DataCollectionStatus other = (DataCollectionStatus) obj;
                // The states are compared by reference, so two distinct instances that look alike
                // count as different.
                if (this.performance == other.performance && crashlytics == other.crashlytics) {
                    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                    // which matches the Double.hashCode used below.
                    return Double.compare(this.sessionSamplingRate, other.sessionSamplingRate) == 0;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int performanceHash = this.performance.hashCode();
        int crashlyticsHash = this.crashlytics.hashCode();
        // Standard 31-multiplier chain: result = (performanceHash * 31 + crashlyticsHash) * 31 +
        // rateHash.
        return (performanceHash * 31 + crashlyticsHash) * 31 + Double.hashCode(this.sessionSamplingRate);
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
