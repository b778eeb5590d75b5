package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The framework-backed open helper (the library's FrameworkSQLiteOpenHelper, whose fields the
 * code reads and the library keeps private): the platform helper behind it is made on first use
 * by TaskDispatcher 14, in the no-backup directory when [useNoBackupDirectory] is set.
 */
class DbConfig @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean = false,
    @JvmField val allowDataLoss: Boolean = false,
) : SupportSQLiteOpenHelper {
    /** Whether write-ahead logging is on; the helper made later takes it over. */
    @JvmField
    var writeAheadLogging: Boolean = false

    private val lazyDelegate = lazy { TaskDispatcher(14, this).invoke() as DatabaseHelper }

    override val databaseName: String?
        get() = name

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (lazyDelegate.isInitialized()) {
            lazyDelegate.value.setWriteAheadLoggingEnabled(enabled)
        }
        writeAheadLogging = enabled
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() = lazyDelegate.value.getSupportDatabase(true)

    override val readableDatabase: SupportSQLiteDatabase
        get() = lazyDelegate.value.getSupportDatabase(false)

    override fun close() {
        if (lazyDelegate.isInitialized()) {
            lazyDelegate.value.close()
        }
    }
}

/**
 * The platform open helper behind [DbConfig] (the library's internal OpenHelper): it hands each
 * step of opening to [callback] with the database wrapped once, and keeps that wrapper in
 * [dbRef]'s delegate until it is closed.
 */
class DatabaseHelper(
    context: Context,
    name: String?,
    @JvmField val dbRef: ValueHolder,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val allowDataLoss: Boolean,
) : SQLiteOpenHelper(context, name, null, callback.version, { db ->
    // A corrupt database goes to the callback, wrapped like the others.
    callback.onCorruption(FrameworkDatabases.wrap(db))
}) {
    private var wrapped: SQLiteDatabase? = null

    /** The database opened for writing or reading, wrapped for the support API. */
    fun getSupportDatabase(writable: Boolean): SupportSQLiteDatabase =
        wrap(if (writable) writableDatabase else readableDatabase)

    private fun wrap(db: SQLiteDatabase): SupportSQLiteDatabase {
        val current = dbRef.delegate as SupportSQLiteDatabase?
        if (current != null && wrapped === db) {
            return current
        }
        val wrapper = FrameworkDatabases.wrap(db)
        wrapped = db
        dbRef.delegate = wrapper
        return wrapper
    }

    override fun onConfigure(db: SQLiteDatabase) {
        callback.onConfigure(wrap(db))
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(wrap(db))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        callback.onOpen(wrap(db))
    }

    override fun close() {
        super.close()
        dbRef.delegate = null
        wrapped = null
    }
}
