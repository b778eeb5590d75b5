/*
 * Works as a (Any?) -> Any? callback whose behavior is fixed by kind at construction. It casts
 * param to the type that kind expects and acts on the owning SshConnection. It always returns
 * Unit.
 */
package unnamed

class VpnEventHandler(
    val owner: SshConnection,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        // 0 binds the session, 1 reports the reconnect countdown, anything else reports an error
        when (kind) {
            0 -> {
                val vpnSession = param as IpcAction
                val vpnService = owner.service
                vpnSession.send(vpnService, "")
            }
            1 -> {
                // The milliseconds are cut down by integer division, so 4500 becomes 4.
                val seconds = (param as Long) / 1000L
                val logger = owner.logger
                val userMsg = Strings.fmt<String>("LBL_RECONNECTING_IN", "Reconectando em: %ss", seconds)
                logger.log(userMsg)
            }
            else -> {
                val error = param as Throwable
                // The transport is closed before the error message is logged.
                owner.closeTransport()
                val logger = owner.logger
                val userMsg = Strings.fmt<String>("LBL_ERROR", "Erro: %s", error.message)
                logger.log(userMsg)
            }
        }
        return Unit
    }
}
