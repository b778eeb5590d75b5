package unnamed

/** A server that the user can pick. */
interface ServerEntry {
    fun title(): String
}
