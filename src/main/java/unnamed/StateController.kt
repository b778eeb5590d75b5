package unnamed

import android.os.Bundle

/** A boolean flag kept in the saved state [store] under [key]; [notifyChanged] tells [onChanged] that it was set. */
class StateController(@JvmField val store: Bundle, @JvmField val key: String, private val onChanged: () -> Unit) {
    fun notifyChanged() {
        onChanged()
    }
}
