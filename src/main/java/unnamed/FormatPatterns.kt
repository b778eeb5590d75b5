package unnamed

/** Patterns of printf-style format specifiers. */
object FormatPatterns {
    /** The explicit argument index of a specifier, as the 2 in "%2$s" (group 1). */
    @JvmField
    val argumentIndex: Regex = Regex("""%(\d+)\$""")
}
