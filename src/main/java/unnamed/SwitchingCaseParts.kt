package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/*
 * The parts that SwitchingFunction's cases 9, 10 and 15 name.
 */

/** Turns a stream's bytes into its result (SwitchingFunction case 10). */
fun interface StreamProcessor {
    fun process(bytes: ByteArray): Any?

    companion object {
        /** Runs [processor] on [bytes]. */
        @JvmStatic
        fun process(processor: StreamProcessor, bytes: ByteArray): Any? = processor.process(bytes)
    }
}

/** The keys of the texts that the merged cases fill in, each with its built-in fallback. */
object StringKeys {
    /** The assistant dialog's message; "{app_name}" stands for this app's name. */
    @JvmField
    val ASSISTANT_MESSAGE: LocalizedText = AppUtils.lblAssistantText
}

/**
 * The dialog that asks the user to make this app the device's assistant, which switching airplane
 * mode needs (DtInteractionService). Its texts are filled by SwitchingFunction case 9 once the
 * texts table is there, and its button opens the voice-input settings (FragmentActionListener 3).
 */
class AssistantFragment : BaseDialogFragment() {
    /** The alert that this fragment fills, set when its dialog is configured. */
    @JvmField
    var assistantDialog: AlertDialogHolder? = null

    override fun configureDialog(dialog: AlertDialogHolder) {
        assistantDialog = dialog
        CloseUtils.observeStrings(this, SwitchingFunction(9, this))
    }

    /** Whether the fragment is attached to its activity. */
    fun o(): Boolean = isAdded

    /** The context that the fragment is attached to, or null. */
    fun f(): Context? = context
}

/** The assistant dialog's body text. */
fun AlertDialogHolder.setBodyText(text: CharSequence) = setMessage(text)

/** What the assistant dialog's button does. */
fun AlertDialogHolder.setOnActionClick(listener: View.OnClickListener) = setClickListener(listener)

/** A fragment's button action, picked by [kind]; kind 3 opens the voice-input (assistant) settings. */
class FragmentActionListener(@JvmField val fragment: BaseDialogFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                fragment.startActivity(Intent("android.settings.VOICE_INPUT_SETTINGS"))
                fragment.dismiss()
            }
        }
    }
}

/**
 * Watches whether the app is connected after the connection is refreshed (SwitchingFunction
 * case 15): while it watches, [progressIndicator] shows and [connectedState] is observed; the
 * watch ends at the first change of the state or when its 3 s timeout runs.
 */
class ConnectionMonitor(
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val connectedState: MutableLiveData<Boolean>,
    @JvmField val progressIndicator: Dialog,
) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** A delayed step still to run; cancelled before the watch restarts. */
    @JvmField
    var pendingTimer: JobHandle = JobHandle {}

    @JvmField
    var isWatching = false

    @JvmField
    var timeoutRunnable: Runnable? = null

    @JvmField
    var stateObserver: Observer<Boolean>? = null

    /** Ends the watch: the observer and the timeout are dropped and the indicator hides. */
    fun stopWatching() {
        stateObserver?.let { connectedState.removeObserver(it) }
        stateObserver = null
        timeoutRunnable?.let { handler.removeCallbacks(it) }
        timeoutRunnable = null
        isWatching = false
        progressIndicator.dismiss()
    }
}

/** A step posted to run later, picked by [kind]; kind 11 ends a ConnectionMonitor's watch. */
class TimeoutRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            11 -> (target as ConnectionMonitor).stopWatching()
        }
    }
}

/**
 * Follows a monitor's connected state: the value that it is handed when it starts observing is
 * the one already there; the first later change ends the watch before [timeout] runs.
 */
class StateObserver(@JvmField val monitor: ConnectionMonitor, @JvmField val timeout: Runnable) : Observer<Boolean> {
    private var seenCurrent = false

    override fun onChanged(value: Boolean) {
        if (!seenCurrent) {
            seenCurrent = true
            return
        }
        monitor.handler.removeCallbacks(timeout)
        monitor.stopWatching()
    }
}
