package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * One run of the SSH tunnel: its settings, and whether it is still the run the user wants. A
 * stop clears [active], so the connection's steps that are still under way see it and leave
 * without reporting a state.
 */
class VpnSession(@JvmField val tunConfig: TunConfig) {
    @JvmField
    val active: AtomicBoolean = AtomicBoolean(true)

    /** The SSH connection of this run, once started. */
    @Volatile
    @JvmField
    var connection: SshConnection? = null

    fun isActive(): Boolean = active.get()
}
