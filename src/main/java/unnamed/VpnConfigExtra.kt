package unnamed

/** The optional extra of an Xray profile: VpnConfig carries none, so it is always null. */
val VpnConfig.extra: String?
    get() = null
