// Replacements for RecyclerView members that the library keeps package-private or private
// (mLayout, mScaledVerticalScrollFactor, mScaledHorizontalScrollFactor, LayoutParams.mDecorInsets)
// or that its version here lacks (the four-argument fling of RecyclerView 1.4): called members only.
package unnamed

import android.graphics.Rect
import android.view.ViewConfiguration
import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.RecyclerView

/** The layout manager; the callers read it only on a RecyclerView that has one. */
val RecyclerView.mLayout: RecyclerView.LayoutManager
    get() = layoutManager!!

val RecyclerView.mScaledVerticalScrollFactor: Float
    get() = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context)

val RecyclerView.mScaledHorizontalScrollFactor: Float
    get() = ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(context), context)

/**
 * Flings with each velocity clamped to [-maxVelocity, maxVelocity]; a velocity below
 * [minVelocity] in size counts as none. False when nothing is left to fling.
 */
fun RecyclerView.fling(velocityX: Int, velocityY: Int, minVelocity: Int, maxVelocity: Int): Boolean {
    var x = velocityX.coerceIn(-maxVelocity, maxVelocity)
    var y = velocityY.coerceIn(-maxVelocity, maxVelocity)
    if (Math.abs(x) < minVelocity) x = 0
    if (Math.abs(y) < minVelocity) y = 0
    if (x == 0 && y == 0) return false
    return fling(x, y)
}

/** The space that item decorations take around the item. */
val RecyclerView.LayoutParams.decorInsets: Rect
    get() {
        val field = RecyclerView.LayoutParams::class.java.getDeclaredField("mDecorInsets")
        field.isAccessible = true
        return field.get(this) as Rect
    }
