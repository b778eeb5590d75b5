package unnamed

import java.io.File

/** Opens a file as the data a loader reads (a file descriptor), and says which class that data is. */
interface DataOpener {
    fun getDataClass(): Class<*>

    fun open(file: File): Any

    fun close(value: Any?)
}
