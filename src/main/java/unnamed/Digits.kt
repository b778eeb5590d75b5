package unnamed

/** Decimal digits read from text. */
object Digits {
    /** Adds the digit byte's value (its code less zero) times the factor to the total. */
    @JvmStatic
    fun accumulate(digit: Byte, zero: Int, factor: Int, total: Int): Int = (digit - zero) * factor + total
}
