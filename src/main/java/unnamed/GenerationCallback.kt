package unnamed

import com.calvadex.service.QuataNixVpnService

/**
 * Tells whether a callback made for one session of the tunnel service still belongs to the
 * current session: true while the service's generation is still [generation].
 */
class GenerationCallback(@JvmField val service: QuataNixVpnService, @JvmField val generation: Long) {
    fun evaluate(): Boolean = synchronized(service.state) { service.state.generation == generation }
}
