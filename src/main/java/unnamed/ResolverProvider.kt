package unnamed

/**
 * The pattern that splits a payload setting into the payloads it rotates through (one per
 * connection attempt). The code names no value; "|" is this build's choice, since the HTTP text
 * itself may hold commas and semicolons (the host lists' delimiters).
 */
object ResolverProvider {
    @JvmField
    val DEFAULT = Regex("[|]")
}
