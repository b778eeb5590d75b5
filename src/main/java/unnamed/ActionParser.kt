package unnamed

/** What a VPN service is asked to do by the action of its start intent. */
enum class ServiceAction { Start, Stop, Restart }

/** Reads a VPN service's start intent action: the keys of StopRequested and RestartRequested, else a start. */
object ActionParser {
    @JvmStatic
    fun parse(action: String?): ServiceAction = when (action) {
        IpcAction.StopRequested.key -> ServiceAction.Stop
        IpcAction.RestartRequested.key -> ServiceAction.Restart
        else -> ServiceAction.Start
    }
}
