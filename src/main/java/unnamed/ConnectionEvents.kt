package unnamed

import kotlinx.coroutines.channels.Channel

/** A session that can be marked active or not. */
fun interface SessionSwitch {
    fun setActive(active: Boolean)
}

/**
 * The connection's signals to the screen: [primaryEvents] and [secondaryEvents] each carry a
 * bare signal (the latest one is kept until read), and [session] is the session they concern.
 */
class ConnectionEvents(@JvmField val session: SessionSwitch) {
    @JvmField
    val primaryEvents = Channel<Unit>(Channel.CONFLATED)

    @JvmField
    val secondaryEvents = Channel<Unit>(Channel.CONFLATED)
}
