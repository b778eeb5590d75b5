// Stand-ins for the parts that the copy of firebase-sessions' FirebaseSessions (SessionInitializer)
// names: its activity callbacks (SessionsActivityLifecycleCallbacks),
// its dispatcher's type (kotlin.coroutines.CoroutineContext), kotlinx.coroutines' launch as compiled
// code calls it (BuildersKt.launch$default), and its start-up block.
package unnamed

import android.app.Application
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** firebase-sessions' activity callbacks (SessionsActivityLifecycleCallbacks), which the app registers. */
interface SessionLifecycleCallbacks : Application.ActivityLifecycleCallbacks

/** kotlin.coroutines.CoroutineContext under the name the copies give it (the dispatcher a block runs on). */
interface Options2 : CoroutineContext

/** kotlinx.coroutines' launch with its defaults mask: bit 1 runs in [scope]'s context alone, bit 2 starts at once. */
object Context10 {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start],
            block,
        )
}

/**
 * The copies' suspend blocks by [kind]. Kind 9: FirebaseSessions' start-up block ([owner] the
 * sessions object, [callbacks] its activity callbacks). No session subscriber (Crashlytics,
 * Performance) registers with FirebaseSessionsDependencies in this app, so, as the library does then,
 * it logs that and listens to nothing.
 */
class CoroutineBlock(
    @JvmField val owner: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
            else -> throw IllegalStateException("No block of kind $kind")
        }
    }
}
