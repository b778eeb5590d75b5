package unnamed

import android.widget.ImageView

/** Tints an image (its tint list becomes the one colour). */
object ImageTint {
    @JvmStatic
    fun apply(view: ImageView, color: Int) {
        ViewStyler.setTint(view, color)
    }
}
