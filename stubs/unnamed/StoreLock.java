// Replacement for androidx.work.impl.model.PreferenceDao_Impl$1 (work-runtime 2.11.1; package-private),
// the insert adapter of Preference rows that the copy of PreferenceDao_Impl (KeyValueStore) makes as
// `new StoreLock(1)`.
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
import androidx.work.impl.model.Preference;

public final class StoreLock extends EntityInsertAdapter<Preference> {
    public final int kind;

    public StoreLock(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Preference entity) {
        statement.bindText(1, entity.getKey());
        Long value = entity.getValue();
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value);
        }
    }
}
