/*
 * Lazily creates one shared LocalDatabase and hands that same instance to every caller.
 */
package unnamed;

import android.content.Context;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE;
    public LocalDatabase database;

    static {
        DatabaseHolder databaseHolder = new DatabaseHolder();
        databaseHolder.database = null;
        INSTANCE = databaseHolder;
    }

    public static LocalDatabase getDatabase(Context context) {
        LocalDatabase databaseHolder;
        // Locking on INSTANCE makes the check and creation one step, so concurrent first callers
        // get the same database.
        synchronized (INSTANCE) {
            LocalDatabase databaseHolder2 = INSTANCE.database;
            if (databaseHolder2 == null) {
                // The application context is preferred so the database is not tied to a
                // shorter-lived context; the given one is used only when it has none.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                databaseHolder2 = new LocalDatabase(context, 4);
                INSTANCE.database = databaseHolder2;
            }
            databaseHolder = databaseHolder2;
        }
        return databaseHolder;
    }
}
