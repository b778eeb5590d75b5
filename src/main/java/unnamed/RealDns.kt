package unnamed

/** The DNS servers a config names: its list split at commas, semicolons or spaces, trimmed, blanks dropped. */
object RealDns {
    /** The range an IPv4 octet is in. */
    @JvmField
    val octetRange: IntRange = 0..255

    @JvmStatic
    fun parse(dns: String?): List<String> =
        (dns ?: "").split(',', ';', ' ', '\n').map { it.trim() }.filter { it.isNotEmpty() }
}

/** Writes a route as "address/prefix". kind 12 is the only kind. */
class RouteFormatter(@JvmField val kind: Int) : (TunnelRoute) -> CharSequence {
    override fun invoke(route: TunnelRoute): CharSequence = "${route.address}/${route.prefixLength}"
}
