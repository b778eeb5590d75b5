package unnamed;

import android.content.Context;

/**
 * The app's local database, one per process: DatabaseHolder builds it once, from the application
 * context, with the number 4. No caller reads a member of it yet, so it keeps only these two.
 */
public final class LocalDatabase {
    public final Context context;
    public final int kind;

    public LocalDatabase(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
