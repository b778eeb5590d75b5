package unnamed

/**
 * One step of turning a payload template into the request text that is written on the tunnel's
 * connection before the client speaks; PayloadRequest runs its steps in list order, each on the
 * text the one before gave.
 */
fun interface RequestStep {
    fun apply(text: String, target: PayloadTarget): String
}

/** The first step: the template as the user typed it, less surrounding blanks. */
class InitialStep : RequestStep {
    override fun apply(text: String, target: PayloadTarget): String = text.trim()
}

/**
 * Expands the placeholders ([host], [port], [ua], [ssh], [host_port] and the line-end tokens, in
 * any case) through SwitchingFunction case 1; an unknown token stays as it was.
 */
class MiddleStep : RequestStep {
    override fun apply(text: String, target: PayloadTarget): String {
        val expand = SwitchingFunction(1, target)
        return PLACEHOLDER.replace(text) { expand.invoke(it) as String }
    }

    companion object {
        private val PLACEHOLDER = Regex("\\[[A-Za-z_]+\\]|\\\\r|\\\\n")
    }
}

/** A template with no line end is one request line: it gets the line end the protocol needs. */
object DefaultStep : RequestStep {
    /** The object itself, under the name Kotlin callers use (Java reads the static INSTANCE). */
    val INSTANCE: DefaultStep
        get() = this

    override fun apply(text: String, target: PayloadTarget): String =
        if (text.isEmpty() || text.contains('\n') || text.contains('\r')) text else text + "\r\n"
}

/** The last step: a request that ends in one line end gets the blank line that closes its head. */
class FinalStep : RequestStep {
    override fun apply(text: String, target: PayloadTarget): String =
        if (text.endsWith("\r\n") && !text.endsWith("\r\n\r\n")) text + "\r\n" else text
}
