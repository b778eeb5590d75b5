package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Helpers for the screens' state holders. */
object UiUtils {
    /** Sets the holder's value: at once on the main thread, else posted to it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun emit(holder: MutableLiveData<*>, value: Any?) {
        val target = holder as MutableLiveData<Any?>
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.value = value
        } else {
            target.postValue(value)
        }
    }
}
