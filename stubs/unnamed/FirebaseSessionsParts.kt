package unnamed

import java.util.UUID

/*
 * Replacements for the firebase-sessions parts that the session-data store's corruption handler
 * reaches under obfuscated names (zj2 the serializer, yj2 the session data); firebase-sessions is
 * not served at the version these come from, so they stand alone.
 */

/** Makes the details of a new session: a fresh id, the first id of [previous] or the new one. */
class SessionDetailsGenerator {
    fun a(previous: NewSessionDetails?): NewSessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "")
        return NewSessionDetails(id, previous?.firstSessionId ?: id, (previous?.sessionIndex ?: -1) + 1, System.currentTimeMillis() * 1000)
    }
}

/** A session's id, the first session's id, its index, and its start time in microseconds. */
class NewSessionDetails(
    @JvmField val sessionId: String,
    @JvmField val firstSessionId: String,
    @JvmField val sessionIndex: Int,
    @JvmField val timestampMicros: Long,
)

/** The session-data serializer (its default value comes from the session generator [a]). */
class zj2(@JvmField val a: SessionDetailsGenerator)

/** The stored session data: its details, the background time and the per-process data, if any. */
class yj2(
    @JvmField val sessionDetails: NewSessionDetails,
    @JvmField val backgroundTime: Any?,
    @JvmField val processDataMap: Map<String, Any?>?,
)
