package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Posts to a flow from code that does not suspend. */
object StateUpdates {
    /** A state flow takes [value] at once; a shared flow without room in its buffer drops it. */
    @JvmStatic
    fun <T> emit(flow: MutableSharedFlow<T>, value: T) {
        flow.tryEmit(value)
    }
}
