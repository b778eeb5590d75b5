package unnamed

/** What an offline config import gives: the app config it carries and its categories. */
data class ImportResult(
    @JvmField val config: Any?,
    @JvmField val categories: Any?,
)
