package unnamed

/** The DNS servers that the tunnel's DNS forwarder sends queries to (plain IPv4 addresses). */
class SocksProxy(@JvmField val addresses: List<String>)
