package unnamed

import kotlinx.coroutines.channels.SendChannel

/** Sends to a channel from code that does not suspend. */
object ChannelSender {
    /** Offers [value] to [channel] without waiting; a full or closed channel drops it. */
    @JvmStatic
    fun <T> send(channel: SendChannel<T>, value: T) {
        channel.trySend(value)
    }
}
