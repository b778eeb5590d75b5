/*
 * Emits to the collector the first argument in params that is not ArgumentDefaults.NONE, or NONE
 * when every argument is NONE.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LaunchCoroutine(
    private val collector: FlowCollector<Argument>,
    private val params: Array<Argument>
) {
    suspend fun invoke() {
        val dFalls = ArgumentDefaults.NONE
        var dK = params.firstOrNull { it != dFalls }
        if (dK == null) {
            dK = dFalls
        }
        collector.emit(dK)
    }
}
