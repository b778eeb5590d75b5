package unnamed

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/** Helpers of the update check and of the work database. */
object CommonUtil {
    /**
     * The numeric parts of a dotted version, in order: "5.0.1" gives [5, 0, 1]. A part's leading
     * digits count ("2-beta" gives 2); a part without any counts as 0.
     */
    @JvmStatic
    fun parseVersion(version: String): List<Int> =
        version.trim().split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }

    /** The number of rows that the connection's last statement changed. */
    @JvmStatic
    fun getTotalChangedRows(connection: SQLiteConnection): Int = getTotalChangedRows(connection)
}
