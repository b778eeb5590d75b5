package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

/** Posts to a flow from code that does not suspend. */
object StateUpdates {
    /** A state flow takes [value] at once; a shared flow without room in its buffer drops it. */
    @JvmStatic
    fun <T> emit(flow: MutableSharedFlow<T>, value: T) {
        flow.tryEmit(value)
    }

    /** A live value takes [value] from any thread (posted to the main thread). */
    @JvmStatic
    fun <T> emit(data: MutableLiveData<T>, value: T) {
        data.postValue(value)
    }
}
