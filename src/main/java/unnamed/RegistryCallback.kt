package unnamed

/** Hands each log line of the tunnel client to the service's log. kind 22 is the only kind. */
class RegistryCallback(@JvmField val kind: Int, @JvmField val registry: ReceiverRegistry) : (Any?) -> Any? {
    override fun invoke(line: Any?): Any? {
        registry.log(line.toString())
        return Unit
    }
}
