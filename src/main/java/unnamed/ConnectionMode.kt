package unnamed

/**
 * A config's connection mode: its [name], the credential it needs ([type] 2 a username, 3 a uuid)
 * and whether it needs a password. The modes are single objects that compare equal by kind.
 */
abstract class ConnectionMode(@JvmField val name: String, @JvmField val type: Int, @JvmField val needsPassword: Boolean) {
    /** Whether the connection is wrapped in TLS: the SSL modes, whose SNI and TLS version apply. */
    open fun usesTls(): Boolean = name.contains("SSL")

    /** Whether the connection goes through a proxy host first: the proxy modes. */
    open fun usesProxy(): Boolean = name.contains("PROXY")

    companion object {
        /** The known modes by upper-case name; "XRAY" names the Xray mode too (as ServiceTask case 5). */
        @JvmField
        val BY_NAME: Lazy<Map<String, ConnectionMode>> = lazy {
            listOf(SshDirectChannelType.INSTANCE, SshProxyType.SSH_PROXY, SslDirectMode.INSTANCE, SslProxyMode.INSTANCE, XrayVariant.XRAY,
                SocketMode.INSTANCE, DnsType)
                .associateByTo(LinkedHashMap<String, ConnectionMode>()) { it.name.uppercase() }
                .apply { put("XRAY", XrayVariant.XRAY) }
        }
    }
}

/** A mode the app does not know, kept under its own spelling. */
class CustomConnectionMode(name: String) : ConnectionMode(name, 0, false) {
    override fun equals(other: Any?) = other is CustomConnectionMode && other.name == name
    override fun hashCode() = name.hashCode()
    override fun toString() = name
}
