package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Opens the helper of a database from its configuration (name, callback, backup and recovery flags). */
public interface Decoder {
    SupportSQLiteOpenHelper createDecoder(SupportSQLiteOpenHelper.Configuration configuration);
}
