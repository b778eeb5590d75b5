package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KClass

/**
 * The initial UI state is disconnected, and the status starts from the current cooldown count and
 * label.
 */
class ConnectionStateHolder(val service: CooldownStore) {

    @JvmField
    val logs = MutableLiveData<Any?>()
    @JvmField
    val stateLabel: MutableLiveData<Any?>
    @JvmField
    val connected: MutableLiveData<Any?>
    @JvmField
    val speedHistory: MutableLiveData<Any?>
    @JvmField
    val events: MutableLiveData<Any?>
    @JvmField
    val statusInfo: MutableLiveData<Any?>
    /** The service's messages for the page (the account check's answer), each a [ShowEvent] of its Envelope. */
    @JvmField
    val messages = MutableLiveData<Any?>()
    @JvmField
    val history: SelectionItem

    /**
     * The app-update check indicator: how many checks are running (a [Tracker]), when the
     * indicator was shown, and its pending delayed hide.
     */
    @JvmField
    val updateCheckGate = SelectionItem(Tracker())

    /** Shows or hides the app-update check indicator in the dashboard state. */
    fun setCheckingAppUpdate(checking: Boolean) {
        val state = stateLabel.value as MainDashboardState? ?: return
        stateLabel.postValue(state.copy(isCheckingAppUpdate = checking))
    }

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
        stateLabel = MutableLiveData<Any?>(MainDashboardState(text, -65536, 44))
        connected = MutableLiveData<Any?>(false)
        speedHistory = MutableLiveData<Any?>()
        events = MutableLiveData<Any?>()
        val cooldown = service.getCooldown()
        val count = cooldown.count
        // The cooldown count fills both fields, so they start out equal.
        statusInfo = MutableLiveData<Any?>(Insets2(count, count, cooldown.label))
        history = SelectionItem(1)
    }
}
