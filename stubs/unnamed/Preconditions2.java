package unnamed;

import android.database.Cursor;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Replacement for Room's private schema readers that the table reader calls (readForeignKeyFieldMappings
 * and readIndex of its SchemaInfoUtil): called members only.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** The column pairs of every row of a {@code PRAGMA foreign_key_list} cursor, sorted by key and place. */
    public static List collectForeignKeys(Cursor cursor) {
        int idColumn = cursor.getColumnIndex("id");
        int sequenceColumn = cursor.getColumnIndex("seq");
        int fromColumn = cursor.getColumnIndex("from");
        int toColumn = cursor.getColumnIndex("to");
        List<ForeignKeyWithSequence> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new ForeignKeyWithSequence(cursor.getInt(idColumn), cursor.getInt(sequenceColumn),
                    cursor.getString(fromColumn), cursor.getString(toColumn)));
        }
        Collections.sort(result);
        return result;
    }

    /**
     * The index named name, from {@code PRAGMA index_xinfo}: its columns and their orders by place,
     * SQLite's own columns left out. Null when the pragma lacks a column that this reads.
     */
    public static TableInfo.Index readIndex(SupportSQLiteDatabase database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoColumn = cursor.getColumnIndex("seqno");
            int cidColumn = cursor.getColumnIndex("cid");
            int nameColumn = cursor.getColumnIndex("name");
            int descColumn = cursor.getColumnIndex("desc");
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                return null;
            }
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (cursor.moveToNext()) {
                if (cursor.getInt(cidColumn) < 0) {
                    continue;
                }
                int seqno = cursor.getInt(seqnoColumn);
                columns.put(seqno, cursor.getString(nameColumn));
                orders.put(seqno, cursor.getInt(descColumn) > 0 ? "DESC" : "ASC");
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        } finally {
            cursor.close();
        }
    }
}
