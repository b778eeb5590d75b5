// Stand-in for androidx.room.util.DBUtil.performBlocking (room-runtime 2.7.0) under the name the copy
// of PreferenceDao_Impl (KeyValueStore) calls.
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DatabaseRunner {
    private DatabaseRunner() {
    }

    /** Runs [block] on a connection of [database], read-only or not, in a transaction or not. */
    public static Object run(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1<? super SQLiteConnection, ?> block) {
        return DBUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
