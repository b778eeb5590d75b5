/*
 * Validates the selected configuration and starts a VPN connection with the runner registered for
 * its mode, or asks the running session to stop. startVpn fills missing credentials from the
 * current user, then checks the fields each mode needs and the system VPN consent, stopping with a
 * toast at the first problem. Only after every check passes does it clear the log, write the
 * endpoint count and a config summary, and hand the resolved config and endpoints to the runner.
 */
package unnamed

import android.content.Context
import android.net.VpnService

class VpnStarter(
    val configStore: ConfigRepository,
    val endpoints: EndpointRepository,
    val sessionProvider: UserRepository,
    val logSink: Logger2
) {

    fun startVpn(context: Context) {
        val config = configStore.selected() ?: run {
            showToast(
                context,
                (Strings.current().entries["LBL_CONFIG_NOT_SELECTED"]
                    ?: LocalizedText("LBL_CONFIG_NOT_SELECTED", "Nenhuma configuracao selecionada", null)).asCharSequence() as CharSequence
            )
            return
        }

        val currentUser = sessionProvider.current()
        val stored = config.settings()
        val pResult = currentUser.credentials()

        // Blank values in the config fall back to the user's credentials.
        val resolvedConfig = stored.copy(
            username = stored.username?.takeIf { it.isNotBlank() } ?: pResult.username,
            password = stored.password?.takeIf { it.isNotBlank() } ?: pResult.password,
            uuid = stored.uuid?.takeIf { it.isNotBlank() } ?: pResult.uuid
        )

        // Checks run in order and return at the first failure: mode type 2 needs a username, a
        // mode that needs a password must have one, and mode type 3 needs a uuid. A blank stored
        // value was already replaced by the user's, so a toast appears only when both are blank.
        if (resolvedConfig.mode().type == 2 && resolvedConfig.username.isNullOrBlank()) {
            showToast(
                context,
                (Strings.current().entries["LBL_USERNAME_INVALID"]
                    ?: LocalizedText("LBL_USERNAME_INVALID", "Nome de usuario invalido", null)).asCharSequence() as CharSequence
            )
            return
        }
        if (resolvedConfig.mode().needsPassword && resolvedConfig.password.isNullOrBlank()) {
            showToast(
                context,
                (Strings.current().entries["LBL_PASSWORD_INVALID"]
                    ?: LocalizedText("LBL_PASSWORD_INVALID", "Senha invalida", null)).asCharSequence() as CharSequence
            )
            return
        }
        if (resolvedConfig.mode().type == 3 && resolvedConfig.uuid.isNullOrBlank()) {
            showToast(
                context,
                (Strings.current().entries["LBL_UUID_INVALID"]
                    ?: LocalizedText("LBL_UUID_INVALID", "UUID invalido", null)).asCharSequence() as CharSequence
            )
            return
        }
        // VpnService.prepare returns an Intent while VPN consent is not yet granted; this method
        // does not launch it and only shows a toast.
        if (VpnService.prepare(context) != null) {
            showToast(
                context,
                (Strings.current().entries["LBL_VPN_NOT_PREPARED"]
                    ?: LocalizedText("LBL_VPN_NOT_PREPARED", "VPN nao preparada", null)).asCharSequence() as CharSequence
            )
            return
        }

        // Cleared only here, so an attempt that fails a check leaves the previous log in place.
        logSink.clear()

        val endpointsList = endpoints.list(false)
        // With the default label the count is padded to two digits, so 5 endpoints give
        // "Endpoints: 05".
        val endpointCount = (Strings.current().entries["LBL_ENDPOINT_COUNT"]
            ?: LocalizedText("LBL_ENDPOINT_COUNT", "Endpoints: %02d", null)).format(endpointsList.size).text as String
        logSink.logResource(
            ExceptionFactory.concat(
                "<b>",
                endpointCount,
                "</b>"
            )
        )

        val configId = config.id()
        val description = config.description() ?: "N/A"
        val mode = ConfigLabels.modeLabel(resolvedConfig)
        val dns = stored.dns.joinToString(separator = ", ")
        val info = """
        Config:
        - ID: $configId
        - Name: ${stored.name}
        - Description: $description
        - Mode: $mode
        - TLS Version: ${stored.tlsVersion}
        - DNS: $dns
    """.trimIndent()
        logSink.logResource(
            ExceptionFactory.concat(
                "<b>",
                info.split("\n").joinToString("<br>"),
                "</b>"
            )
        )

        val connectionMode = resolvedConfig.mode()
        val runner = ConnectionStarters.starters[connectionMode]
        // A mode with no entry in the starter table goes to Preconditions.fail; the return is
        // reached only if that call does not throw.
        if (runner == null) {
            Preconditions.fail("Mode ", connectionMode, " is not supported")
            return
        }
        runner.start(context, resolvedConfig, endpointsList)
    }

    // The tile's start and stop.
    fun start(context: Context) = startVpn(context)
    fun stop(context: Context) = requestStop(context)

    companion object {
        // Stopping only sends a message to the session rather than shutting anything down
        // directly.
        @JvmStatic
        fun requestStop(context: Context) {
            IpcAction.send(IpcAction.StopRequested, context)
        }
    }
}
