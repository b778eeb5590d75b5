package unnamed;

import androidx.room.RoomDatabase;

/**
 * Reaches room-runtime's Kotlin-internal RoomDatabase.inCompatibilityMode (public to Java under its
 * module-suffixed name): whether the database runs on the support SQLite open helper.
 */
public final class RoomDatabaseModes {
    private RoomDatabaseModes() {
    }

    public static boolean inCompatibilityMode(RoomDatabase database) {
        return database.inCompatibilityMode$room_runtime_release();
    }
}
