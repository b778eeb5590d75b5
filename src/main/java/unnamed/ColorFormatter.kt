package unnamed

/** Writes colours for the page: a colour int as "#RRGGBB" (its alpha is dropped). */
object ColorFormatter {
    @JvmStatic
    fun format(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
