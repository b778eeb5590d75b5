package unnamed;

import androidx.room.RoomConnectionManager;
import androidx.room.RoomDatabase;

import java.lang.reflect.Field;

/**
 * Replacement for a private member of room-runtime's RoomDatabase: its connection manager, which
 * the copy of RoomDatabase's close step (StateActionRunner case 8) closes. Null while unset.
 */
public final class RoomDatabaseFields {
    private RoomDatabaseFields() {
    }

    public static RoomConnectionManager connectionManager(RoomDatabase database) {
        try {
            Field field = RoomDatabase.class.getDeclaredField("connectionManager");
            field.setAccessible(true);
            return (RoomConnectionManager) field.get(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("RoomDatabase has no connection manager field", e);
        }
    }
}
