package unnamed

/**
 * Reads a "host:ports" text (SwitchingFunction case 12): the host is the first piece that
 * [hostPattern] splits off, [prefix] is stripped before the entries are split by [entryPattern],
 * and each entry's ports are the pieces after the first that [portPattern] splits it into.
 * [defaultPort] stands when no entry names a valid port.
 */
class HostPortParser(
    @JvmField val hostPattern: Regex,
    @JvmField val entryPattern: Regex,
    @JvmField val portPattern: Regex,
    @JvmField val prefix: String,
    @JvmField val defaultPort: Int
)

/** The ports to pick from; [mode] says how (1: in turn). */
data class PortSelection(val mode: Int, val ports: List<Int>)

/** A host name and its [kind]. */
data class HostValue(val host: String, val kind: Int)

/** A host with its ports; [kind] says what they are for. */
data class HostPortSpec(val ports: PortSelection, val host: HostValue, val kind: Int)
