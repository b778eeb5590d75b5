/*
 * Runs one of two suspendable actions chosen by kind: kind 0 removes migrated keys from
 * SharedPreferences, and any other kind delegates to a MigrationStep.
 */
package unnamed

import android.content.SharedPreferences

class PreferencesMigration(private val target: Any?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                val migration = target as PrefsMigrationSource
                val editor = (migration.sharedPrefs.value as SharedPreferences).edit()
                val keys = migration.keysToMigrate
                // A null key set clears every entry; otherwise only the listed keys are removed.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key as String)
                    }
                }
                // On a failed commit, the file is not deleted and keys is not cleared.
                if (!editor.commit()) {
                    Failures.raise("Unable to delete migrated keys from SharedPreferences.")
                    return null
                }
                // The backing preferences file is deleted only when no entries remain after the
                // commit.
                if ((migration.sharedPrefs.value as SharedPreferences).all.isEmpty()) {
                    SharedPreferencesFiles.delete(migration.context, migration.name)
                }
                keys?.clear()
                return Unit
            }
            else -> {
                return (target as MigrationStep).run()
            }
        }
    }
}
