/*
 * Holds one session's details plus an optional background time and an optional per-process data
 * map, with value-based equality, hashing and text form. One constructor takes a presence bitmask
 * and rejects input whose required bit is clear. copy$default uses a second mask to choose which
 * fields to carry over from an existing instance.
 */
package unnamed;

import java.util.Map;

import com.google.firebase.sessions.SessionDetails;

public final class SessionData {
    public static final SessionDataCompanion Companion = new SessionDataCompanion();
    /**
     * Only the third field, the map, has a serializer here, created lazily on first use; the first
     * two entries are null.
     */
    public static final kotlin.Lazy[] childSerializers = {null, null, Lazies.lazy(2, new SerializerInitializer(26))};
    public final SessionDetails sessionDetails;
    public final BackgroundTime backgroundTime;
    public final Map processDataMap;

    /**
     * Bit 0 of i marks sessionDetails as present and is required; bits 1 and 2 gate backgroundTime
     * and processDataMap. For example, i = 5 keeps sessionDetails and the map and sets
     * backgroundTime to null.
     */
    public SessionData(int i, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        if (1 != (i & 1)) {
            ViewStyler.throwMissingFields(i, 1, SessionDataSerializer.INSTANCE.getDescriptor());
            // If the helper returns instead of throwing, throw null raises a NullPointerException,
            // so construction never goes on past a missing required field.
            throw null;
        }
        this.sessionDetails = sessionDetails;
        if ((i & 2) == 0) {
            this.backgroundTime = null;
        } else {
            this.backgroundTime = backgroundTime;
        }
        if ((i & 4) == 0) {
            this.processDataMap = null;
        } else {
            this.processDataMap = processDataMap;
        }
    }

    /**
     * Each set bit in i keeps the existing field and ignores the argument. For example, i = 6
     * keeps backgroundTime and the map from sessionData and takes the new sessionDetails.
     */
    public static SessionData copy$default(SessionData sessionData, SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap, int i) {
        if ((i & 1) != 0) {
            sessionDetails = sessionData.sessionDetails;
        }
        if ((i & 2) != 0) {
            backgroundTime = sessionData.backgroundTime;
        }
        if ((i & 4) != 0) {
            processDataMap = sessionData.processDataMap;
        }
        // This dereferences sessionData, so a null instance fails here even when i is 0.
        sessionData.getClass();
        return new SessionData(sessionDetails, backgroundTime, processDataMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionData)) {
            return false;
        }
        SessionData sessionData = (SessionData) obj;
        if (!ClientUtils.areEqualNullSafe(this.sessionDetails, sessionData.sessionDetails)) {
            return false;
        }
        if (!ClientUtils.areEqualNullSafe(this.backgroundTime, sessionData.backgroundTime)) {
            return false;
        }
        if (!ClientUtils.areEqualNullSafe(this.processDataMap, sessionData.processDataMap)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // sessionDetails is dereferenced without a check, while a null backgroundTime or map
        // counts as 0. The result is (d * 31 + t) * 31 + m.
        int hashCode = this.sessionDetails.hashCode() * 31;
        BackgroundTime time = this.backgroundTime;
        int i = 0;
        // A background time hashes by its long value, not by its own hashCode.
        int hashCode2 = (hashCode + (time == null ? 0 : Long.hashCode(time.value))) * 31;
        Map map = this.processDataMap;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "SessionData(sessionDetails=" + this.sessionDetails + ", backgroundTime=" + this.backgroundTime + ", processDataMap=" + this.processDataMap + ")";
    }

    /**
     * Nothing is checked here, and all three values are stored as given, nulls included.
     */
    public SessionData(SessionDetails sessionDetails, BackgroundTime backgroundTime, Map processDataMap) {
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }
}
