/*
 * Function run against a SupportSQLiteDatabase that stamps one workspec row, chosen by id, with a
 * time. Type 0 writes schedule_requested_at and returns the change count as an Integer; every
 * other type writes last_enqueue_time and returns Unit.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringTransaction implements Function1 {
    public final int type;
    public final long scheduleTime;
    public final String workSpecId;

    /**
     * Arguments arrive as time, id, type, which differs from the order of the fields.
     */
    public StringTransaction(long j, String str, int i) {
        this.type = i;
        this.scheduleTime = j;
        this.workSpecId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.type;
            String str = this.workSpecId;
            long j = this.scheduleTime;
            switch (i) {
                case 0: {
                    SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
                    // Placeholders are 1-based: 1 takes the time and 2 takes the id, and an id
                    // that matches no row updates nothing.
                    SupportSQLiteStatement prepare = database.compileStatement("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    int changes;
                    try {
                        prepare.bindLong(1, j);
                        prepare.bindString(2, str);
                        prepare.executeUpdateDelete();
                        // The count comes from DatabaseUtil.changes, read right after the update
                        // and before the finally block closes the statement.
                        changes = DatabaseUtil.changes(database);
                    } finally {
                        // The finally block closes the statement even when binding or execution
                        // throws.
                        prepare.close();
                    }
                    return Integer.valueOf(changes);
                }
                default: {
                    SupportSQLiteStatement prepare2 = ((SupportSQLiteDatabase) obj).compileStatement("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        prepare2.bindLong(1, j);
                        prepare2.bindString(2, str);
                        prepare2.executeUpdateDelete();
                    } finally {
                        prepare2.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            // Exceptions pass through unchanged and unwrapped, even though invoke declares none.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
