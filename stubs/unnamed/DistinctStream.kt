package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Stand-in for kotlinx.coroutines' private DistinctFlowImpl: the upstream flow without values equal
 * to the one just before.
 */
class DistinctStream(upstream: Flow<Any?>) : Flow<Any?> by upstream.distinctUntilChanged()
