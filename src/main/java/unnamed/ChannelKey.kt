package unnamed

/** The cache key of the VPN notification channel: one per package. */
data class ChannelKey(val packageName: String)
