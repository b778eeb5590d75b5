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

    /** The value, or null when it is null or empty. */
    public static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    /** The value of a required config field; a null or empty one fails with "<field> is required". */
    public static String requireField(String value, String field) {
        if (value == null || value.isEmpty()) throw new ConfigException(field + " is required");
        return value;
    }
}
