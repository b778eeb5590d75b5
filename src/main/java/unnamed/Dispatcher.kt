package unnamed

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Hands work from other threads (the WebView's JavaScript thread, workers) to the main thread.
 * An instance holds the spinner icon of the main card and its running animator.
 */
class Dispatcher(@JvmField val icon: View) {
    @JvmField
    var animator: ObjectAnimator? = null

    companion object {
        private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

        /** Runs the task on the main thread, after what is already queued there. */
        @JvmStatic
        fun post(task: () -> Any?) {
            handler.post { task() }
        }

        /** Runs the task on the main thread: at once when called there, else posted. */
        @JvmStatic
        fun dispatch(task: () -> Any?) {
            if (Looper.myLooper() == Looper.getMainLooper()) task() else post(task)
        }
    }
}
