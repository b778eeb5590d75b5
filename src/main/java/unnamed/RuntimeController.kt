package unnamed

import java.util.concurrent.atomic.AtomicReference

/** Settings of the VPN runtime that decide how it is stopped. */
class RuntimeSettings(@JvmField val restartPending: Boolean)

/** Holds the current [RuntimeSettings]; a restart sets restartPending so the stop keeps the tunnel. */
class RuntimeSettingsStore {
    @JvmField
    val current = AtomicReference<Any?>(RuntimeSettings(false))
}

/** The runtime's shared settings store. */
object RuntimeController {
    @JvmField
    val settingsStore = RuntimeSettingsStore()
}
