package unnamed;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Database helpers. */
public final class DatabaseUtil {
    /** The number of rows that the last INSERT, UPDATE or DELETE on this connection changed. */
    public static int changes(SupportSQLiteDatabase database) {
        try (Cursor cursor = database.query("SELECT changes()")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
