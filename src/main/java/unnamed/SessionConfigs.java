/*
 * Immutable value object holding five nullable session and cache settings. The six-argument
 * constructor is the one deserialization calls: it takes a bitmask of which fields were read and
 * rejects the object unless all five are present. The five-argument constructor builds an instance
 * directly with no such check. The equals, hashCode and toString methods each cover all five
 * fields, so two instances with the same values compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SessionConfigs {
    public static final SessionConfigsCompanion Companion = new SessionConfigsCompanion();

    public final Boolean sessionsEnabled;

    public final Double sessionSamplingRate;

    public final Integer sessionTimeoutSeconds;

    public final Integer cacheDurationSeconds;

    public final Long cacheUpdatedTimeSeconds;

    /**
     * Bits 0 to 4 of seenFields stand for the five fields and 31 is all five bits set; higher bits
     * are masked off, so 63 & 31 = 31 passes, while 15 (bit 4 unset) gives 15 != 31 and throws.
     */
    public SessionConfigs(int seenFields, Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
        // all five fields must have been read
        if (31 != (seenFields & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, SessionConfigsSerializer.INSTANCE.getDescriptor());
            // The helper above throws, and this throw ends the branch so the final fields need no
            // assignment on this path.
            throw null;
        }
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionConfigs)) return false;
        SessionConfigs sessionConfigs = (SessionConfigs) other;
        if (!Intrinsics.areEqual(this.sessionsEnabled, sessionConfigs.sessionsEnabled)) return false;
        // areEqual falls back to Double.equals, so two NaN rates count as equal while 0.0 and -0.0
        // do not.
        if (!Intrinsics.areEqual((Object) this.sessionSamplingRate, sessionConfigs.sessionSamplingRate)) return false;
        if (!Intrinsics.areEqual(this.sessionTimeoutSeconds, sessionConfigs.sessionTimeoutSeconds)) return false;
        if (!Intrinsics.areEqual(this.cacheDurationSeconds, sessionConfigs.cacheDurationSeconds)) return false;
        if (!Intrinsics.areEqual(this.cacheUpdatedTimeSeconds, sessionConfigs.cacheUpdatedTimeSeconds)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, a null field adding 0, so
        // equal instances per equals always hash the same.
        int result = 0;
        result = result * 31 + (sessionsEnabled == null ? 0 : sessionsEnabled.hashCode());
        result = result * 31 + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode());
        result = result * 31 + (sessionTimeoutSeconds == null ? 0 : sessionTimeoutSeconds.hashCode());
        result = result * 31 + (cacheDurationSeconds == null ? 0 : cacheDurationSeconds.hashCode());
        result = result * 31 + (cacheUpdatedTimeSeconds == null ? 0 : cacheUpdatedTimeSeconds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SessionConfigs(sessionsEnabled=" + sessionsEnabled + ", sessionSamplingRate=" + sessionSamplingRate + ", sessionTimeoutSeconds=" + sessionTimeoutSeconds + ", cacheDurationSeconds=" + cacheDurationSeconds + ", cacheUpdatedTimeSeconds=" + cacheUpdatedTimeSeconds + ")";
    }

    /**
     * Unlike the other constructor, any field may be null here, including all five.
     */
    public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
        this.sessionsEnabled = sessionsEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
    }
}
