package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Reaches sqlite-framework's FrameworkSQLiteDatabase, which the library declares Kotlin-internal
 * (public to Java): wraps a platform database for the support API.
 */
public final class FrameworkDatabases {
    private FrameworkDatabases() {
    }

    public static SupportSQLiteDatabase wrap(SQLiteDatabase database) {
        return new FrameworkSQLiteDatabase(database);
    }
}
