package unnamed

import java.io.IOException
import java.net.Socket

/**
 * The tunnel client's dialer: for the current session only ([guard] false), once the network is
 * there ([networkWait] true), it connects through the session's transport pipeline, which
 * [connector] gives. kind 16 is the only kind.
 */
class StageConfig(
    @JvmField val guard: () -> Any?,
    @JvmField val connector: () -> Any?,
    @JvmField val networkWait: () -> Any?,
    @JvmField val kind: Int,
) : libDTProto.Dialer {
    override fun dial(): Socket {
        if (guard() as Boolean) throw IOException("session ended")
        if (!(networkWait() as Boolean)) throw IOException("no network")
        if (guard() as Boolean) throw IOException("session ended")
        val pipeline = connector() as RacingConnector? ?: throw IOException("session ended")
        return pipeline.connect()
    }
}
