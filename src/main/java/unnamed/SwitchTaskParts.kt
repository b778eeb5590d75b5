package unnamed

/** A proxy that carries the VPN's traffic: whether it runs, and its status. */
interface VpnProxy {
    val active: Boolean

    fun status(): Any?
}

/** Opens a connection. */
fun interface Connector {
    fun connect()
}

/** Something that can be switched off while [active]; deactivate answers whether it was. */
interface Activatable {
    val active: Boolean

    fun deactivate(): Boolean
}
