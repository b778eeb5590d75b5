package unnamed

import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase

/*
 * Replacement for room-runtime's InvalidationTracker as its refresh-allowed check (TaskDispatcher
 * 18: "not in compatibility mode, or open") reads it: the tracker's database, which the library
 * keeps private, and the database's two checks under their obfuscated names (k, n).
 */

/** The invalidation tracker of [database]. */
class TransactionHelper(@JvmField val database: WorkDatabase)

/** Whether the database runs on the support SQLite open helper (Room's inCompatibilityMode). */
fun RoomDatabase.k(): Boolean = RoomDatabaseModes.inCompatibilityMode(this)

/** Whether the database is open (Room's isOpenInternal). */
fun RoomDatabase.n(): Boolean = isOpenInternal
