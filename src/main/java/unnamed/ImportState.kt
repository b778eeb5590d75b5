package unnamed

/** How the last offline config import ended. */
sealed class ImportState

/** The import was applied. */
object ImportFinished : ImportState()

/** The import failed; nothing was changed. */
object ImportFailed : ImportState()
