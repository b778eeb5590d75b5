package unnamed

/*
 * Replacement for the crash reporter's settings (Crashlytics' internal Settings, whose fields and
 * constructor differ from the ones the code uses): what AppSupport parses from the settings JSON.
 */

/** The crash reporter's session limits: how many custom exception events a session keeps. */
class CrashSessionData(@JvmField val maxCustomExceptionEvents: Int)

/**
 * The crash reporter's settings: when they expire (epoch ms), the session limits, the feature
 * flags, and the on-demand upload rate, backoff base and backoff step (seconds).
 */
class CrashSettings(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionData: CrashSessionData,
    @JvmField val featureFlagData: com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int,
) {
    /** True once [currentTimeMillis] has reached the expiry time. */
    fun isExpired(currentTimeMillis: Long): Boolean = expiresAtMillis < currentTimeMillis
}
