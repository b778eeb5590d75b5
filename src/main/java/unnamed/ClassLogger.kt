package unnamed

import android.util.Log

/** Writes to the system log under the simple name of the class it was made for. */
class ClassLogger(cls: Class<*>) {
    @JvmField val tag: String = cls.simpleName

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun e(message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }
}
