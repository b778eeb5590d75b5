package unnamed

/** What the config dialog lists: the categories and the configs (tunnel settings) the app has. */
data class SessionConfig(
    @JvmField val categories: List<Category>,
    @JvmField val settings: List<TunnelSettings>,
)
