// Calls of room-runtime 2.7.0's internal members (RoomDatabase.useConnection, InvalidationTracker.sync), which Java reaches under their module names and Kotlin can't.
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Room's internal connection and tracker calls, for RoomWorkParts' extensions. */
public final class RoomInternals {
    private RoomInternals() {
    }

    public static Object useConnection(RoomDatabase database, boolean isReadOnly, Function2 block, Continuation continuation) {
        return database.useConnection$room_runtime_release(isReadOnly, block, continuation);
    }

    public static Object sync(InvalidationTracker tracker, Continuation continuation) {
        return tracker.sync$room_runtime_release(continuation);
    }
}
