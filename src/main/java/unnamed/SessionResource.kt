package unnamed

/** Something a session holds that is let go when the session ends (SwitchingFunction case 8). */
fun interface SessionResource {
    fun release(event: SessionEvent)
}

/** What happened to a session, handed to the resources that it held. */
interface SessionEvent
