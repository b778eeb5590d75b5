package unnamed

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints of the app's views. */
object Tints {
    /** Tints the image of view with color, in every state. */
    @JvmStatic
    fun setImageTint(view: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }
}
