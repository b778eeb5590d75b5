package unnamed

/** Gives the label shown after a server's title in the server list. */
interface ServerLabeler {
    fun label(entry: ServerEntry): String
}
