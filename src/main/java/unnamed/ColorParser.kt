package unnamed

import android.graphics.Color

/** Reads a colour written as "#RRGGBB" or "#AARRGGBB". */
object ColorParser {
    @JvmStatic
    fun parse(color: String): Int = Color.parseColor(color)
}
