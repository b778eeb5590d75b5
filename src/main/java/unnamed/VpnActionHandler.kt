/*
 * Turns action names that arrive as strings into work on the app dispatcher, and runs the VPN
 * controller's action, logging whatever cannot be handled. dispatch trims and upper-cases the name
 * before looking it up in ActionType.byName, so surrounding spaces and letter case do not matter;
 * unknown names are only logged, and known ones are handed to a BackgroundTask of kind 1.
 * performVpnAction wraps vpnController.execute and turns any Exception into a localized log line
 * before handing the error on.
 */
package unnamed


import android.content.Context
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Maps incoming action names to their handlers and runs VPN actions.
 */
public class VpnActionHandler(
    public val context: Context,
    public val settings: SettingsStore,
    public val client: ServerClient,
    public val notifier: Notifier,
    public val engine: TunnelEngine,
    public val helper: ActionSupport,
    public val tunnel: AppTextSource,
    public val vpnController: VpnController,
    public val logger: AppLogger,
    extras: HandlerExtras,
) {
    /**
     * Each ActionType maps to a task bound to this handler; the VpnActionTask numbers 2 to 10
     * select the task body, and SyncFcmToken alone goes to a HandlerTask of kind 0.
     */
    public val actions = mapOf(
        ActionType.EndpointUpdate to VpnActionTask(this, 2),
        ActionType.ConfigUpdate to VpnActionTask(this, 3),
        ActionType.CategoryUpdate to VpnActionTask(this, 4),
        ActionType.AppConfigUpdate to VpnActionTask(this, 5),
        ActionType.AppTextUpdate to VpnActionTask(this, 6),
        ActionType.StartVpn to VpnActionTask(this, 7),
        ActionType.ReconnectVpn to VpnActionTask(this, 8),
        ActionType.RestartVpn to VpnActionTask(this, 9),
        ActionType.StopVpn to VpnActionTask(this, 10),
        ActionType.SyncFcmToken to HandlerTask(0, this),
    )

    public fun dispatch(action: String) {
        // Locale.ROOT keeps the upper-casing independent of the device language.
        val realAction = ActionType.byName[action.trim().uppercase(Locale.ROOT)] as ActionType?
        if (realAction == null) {
            // The raw, untrimmed name is put into the logged message, so the log shows exactly
            // what arrived.
            val args = arrayOf<Any?>(action)
            var text = Strings.current().entries["LBL_ACTION_UNKNOWN"] as LocalizedText?
            if (text == null) {
                text = LocalizedText("LBL_ACTION_UNKNOWN", "Acao desconhecida recebida: %s", null)
            }
            if (args.size != 0) {
                text = text.format(*args)
            }
            val textType: KClass<*> = String::class
            val parameter1: String = if (textType == String::class) {
                text.text as String
            } else {
                if (textType != CharSequence::class) {
                    throw IllegalArgumentException("Type ${String::class} not supported")
                }
                text.asCharSequence() as String
            }
            logger.log(parameter1)
            return
        }
        // The resolved ActionType, not the raw string, is passed on, and the work runs later on
        // AppDispatcher rather than inside this call.
        AppDispatcher.post(BackgroundTask(1, this, realAction))
    }

    public fun performVpnAction() {
        try {
            // Only Exception is caught; other Throwables reach the caller.
            vpnController.execute(context)
        } catch (error: Exception) {
            // A null message is replaced by a localized fallback; fallbackType is fixed to
            // CharSequence::class, so the fallback is read through asCharSequence.
            var msg: CharSequence? = error.message
            if (msg == null) {
                var fallback = Strings.current().entries["LBL_VPN_ACTION_FAILED"] as LocalizedText?
                if (fallback == null) {
                    fallback = LocalizedText(
                        "LBL_VPN_ACTION_FAILED",
                        "Nao foi possivel executar a acao da VPN",
                        null
                    )
                }
                val fallbackType: KClass<*> = CharSequence::class
                msg = if (fallbackType == String::class) {
                    fallback.text as CharSequence
                } else {
                    if (fallbackType != CharSequence::class) {
                        throw IllegalArgumentException("Type ${CharSequence::class} not supported")
                    }
                    fallback.asCharSequence() as CharSequence
                }
            }
            // Whichever message was chosen fills the single placeholder of
            // LBL_ACTION_EXECUTION_FAILED before it is logged.
            val args = arrayOf<Any?>(msg)
            var text = Strings.current().entries["LBL_ACTION_EXECUTION_FAILED"] as LocalizedText?
            if (text == null) {
                text = LocalizedText(
                    "LBL_ACTION_EXECUTION_FAILED",
                    "Falha ao executar a acao: %s",
                    null
                )
            }
            if (args.size != 0) {
                text = text.format(*args)
            }
            val textType: KClass<*> = String::class
            val msgFormatted: String = if (textType == String::class) {
                text.text as String
            } else {
                if (textType != CharSequence::class) {
                    throw IllegalArgumentException("Type ${String::class} not supported")
                }
                text.asCharSequence() as String
            }
            logger.log(msgFormatted)
            // The failure is logged first, then BackgroundTask kind 2 receives the error on the main
            // thread.
            MainThread.post(BackgroundTask(2, this, error))
        }
    }
}
