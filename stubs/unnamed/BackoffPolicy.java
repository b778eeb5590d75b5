package unnamed;

/**
 * Stand-in for the Crashlytics settings values in the form this app's copy builds them: when they
 * expire, the session limits, the feature flags and the on-demand upload rate and back-off.
 */
public final class BackoffPolicy implements ParsedSettings {
    public final long expiresAtMillis;
    public final Logger6 sessionData;
    public final PolicyConfig featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public BackoffPolicy(long expiresAtMillis, Logger6 sessionData, PolicyConfig featureFlagData,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }

    /** Whether these settings are past their expiry at the given time. */
    public boolean isExpired(long currentTimeMillis) {
        return expiresAtMillis < currentTimeMillis;
    }
}
