// Replacement for PreferenceDao_Impl's private getLongValue lambda (work-runtime 2.11.1), which the
// copy of PreferenceDao_Impl (KeyValueStore) makes as `new PreferenceQuery(key, 6)`: reads the
// Preference row's long value for the key on the connection it is given.
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class PreferenceQuery implements Function1<SQLiteConnection, Long> {
    public final String key;
    public final int kind;

    public PreferenceQuery(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Long invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT long_value FROM Preference where `key`=?");
        try {
            statement.bindText(1, key);
            if (statement.step() && !statement.isNull(0)) {
                return statement.getLong(0);
            }
            return null;
        } finally {
            statement.close();
        }
    }
}
