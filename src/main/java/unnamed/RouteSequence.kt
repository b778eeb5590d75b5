package unnamed

/**
 * The routes a transport pipeline tries: from its targets, one ConnectionContext for each pair
 * of a host name (slot 1) and a TLS server name (slot 2), with the address (a ServerAddress in
 * slot 0) and the payload request (another slot 0 target). A slot with several values (a
 * ParamTokenList) gives one route per value.
 */
class RouteSequence(@JvmField val targets: List<RouteTarget>) : Sequence<ConnectionContext> {

    override fun iterator(): Iterator<ConnectionContext> {
        val address = targets.firstOrNull { it.slot == 0 && it.target is ServerAddress }?.target as ServerAddress?
        val payload = targets.firstOrNull { it.slot == 0 && it.target !is ServerAddress }?.target
        val hosts = values(1)
        val names = values(2)
        val routes = ArrayList<ConnectionContext>()
        for (host in hosts) {
            for (sni in names) {
                routes.add(ConnectionContext(sni, null, address, host, payload, null))
            }
        }
        return routes.iterator()
    }

    // The values of a slot: each token of a ParamTokenList, a plain value as it is, or just null
    // when the slot is empty.
    private fun values(slot: Int): List<String?> {
        val out = ArrayList<String?>()
        for (target in targets) {
            if (target.slot != slot) continue
            val value = target.target
            if (value is Iterable<*>) value.forEach { out.add(it?.toString()) } else out.add(value?.toString())
        }
        return if (out.isEmpty()) listOf(null) else out
    }
}
