package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows [text] as a short toast, on the main thread. */
fun showToast(context: Context, text: CharSequence) {
    val appContext = context.applicationContext
    Handler(Looper.getMainLooper()).post { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
}

/** Shows [text] as a short toast, on the main thread. */
@JvmName("showToastIn")
fun Context.showToast(text: CharSequence) = showToast(this, text)
