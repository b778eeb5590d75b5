package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * The payload that a tunnel's connection sends before its client speaks: each payload of
 * [payloads] (a rotation list) for each host of [hosts], run through [steps]. The payload stage
 * (StreamHandler's payload mode) takes one request per connection with [next], in turn.
 */
class PayloadRequest(
    @JvmField val payloads: Iterable<*>,
    @JvmField val hosts: Iterable<*>,
    @JvmField val steps: List<RequestStep>,
    @JvmField val endpoints: List<*>,
    @JvmField val port: Int
) : Iterable<String> {

    private val turn = AtomicInteger(0)

    override fun iterator(): Iterator<String> {
        val requests = ArrayList<String>()
        for (host in hosts) {
            for (payload in payloads) {
                requests.add(render(payload.toString(), host.toString()))
            }
        }
        return requests.iterator()
    }

    /** The request for host (the first host when null), rotating through the payloads. */
    fun next(host: String?): String? {
        val templates = payloads.map { it.toString() }
        if (templates.isEmpty()) return null
        val name = host ?: hosts.firstOrNull()?.toString() ?: return null
        val index = Math.floorMod(turn.getAndIncrement(), templates.size)
        return render(templates[index], name)
    }

    fun render(template: String, host: String): String {
        val target = PayloadTarget(host, port, System.getProperty("http.agent") ?: "Mozilla/5.0")
        return steps.fold(template) { text, step -> step.apply(text, target) }
    }
}
