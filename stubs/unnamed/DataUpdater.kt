package unnamed

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

/**
 * A data store's update step while it starts (androidx.datastore's InitializerApi, whose member is
 * updateData): runs [block] on the current data and keeps what it gives.
 */
interface DataUpdater {
    suspend fun update(block: MigrationBlock): Any?
}

/**
 * The update run by a data store's start-up migrations (as androidx.datastore's
 * DataMigrationInitializer does it): each migration that asks for it migrates the data in turn, and
 * its clean-up is added to [cleanUps], to run once the update is done.
 */
class MigrationBlock(
    private val migrations: List<*>,
    private val cleanUps: MutableList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend fun invoke(startingData: Any?): Any? {
        var data = startingData
        for (item in migrations) {
            @Suppress("UNCHECKED_CAST")
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
