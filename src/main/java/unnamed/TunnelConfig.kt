package unnamed

/** The selected tunnel config as the analytics event reads it: its name, id and mode. */
class TunnelConfig(
    @JvmField var name: String? = null,
    @JvmField var id: Long = 0L,
    @JvmField var mode: String? = null
)
