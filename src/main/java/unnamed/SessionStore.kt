package unnamed

/** One backend session; [timestamp] is when it expires (millis, 0 when unknown). */
class SessionRecord(@JvmField val timestamp: Long)

/** Holds the current backend session, null while none is authenticated. */
class SessionStore {
    @Volatile var currentSession: SessionRecord? = null
}
