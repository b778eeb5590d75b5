package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The main screen's app actions: the events that its dialogs post (ClearAction, ResetAction,
 * DialogAction) and the messages to show to the user, each for whoever collects them.
 */
class EventBus : ViewModel() {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val messages = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun post(event: Any) {
        events.tryEmit(event)
    }
}
