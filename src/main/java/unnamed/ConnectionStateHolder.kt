package unnamed

import kotlin.reflect.KClass

/**
 * The initial UI state is disconnected, and the status starts from the current cooldown count and
 * label.
 */
class ConnectionStateHolder(val service: CooldownStore) {

    val logs = StateHolder()
    val stateLabel: StateHolder
    val connected: StateHolder
    val speedHistory: StateHolder
    val events: StateHolder
    val statusInfo: StateHolder
    val history: SelectionItem

    init {
        // The built-in text is used when the current strings have no entry for this key.
        var entry = Strings.current().entries["LBL_STATE_DISCONNECTED"] as LocalizedText?
        if (entry == null) {
            entry = LocalizedText("LBL_STATE_DISCONNECTED", "Desconectado", null)
        }
        val kind: KClass<*> = String::class
        val text: String = when (kind) {
            String::class -> entry.text as String
            CharSequence::class -> entry.asCharSequence() as String
            else -> {
                c.r("Type ${String::class} not supported")
                throw NullPointerException()
            }
        }
        stateLabel = StateHolder(MainDashboardState(text, -65536, 44))
        connected = StateHolder(false)
        speedHistory = StateHolder()
        events = StateHolder()
        val cooldown = service.getCooldown()
        val count = cooldown.count
        // The cooldown count fills both fields, so they start out equal.
        statusInfo = StateHolder(Insets2(count, count, cooldown.label))
        history = SelectionItem(1)
    }
}
