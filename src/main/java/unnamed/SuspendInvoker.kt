package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a collector. Case 0 forwards only ProgressState values. Other cases unwrap DataStore state objects.
 */
class SuspendInvoker(val delegate: FlowCollector<Any?>, val caseId: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                if (value is ProgressState) {
                    delegate.emit(value)
                }
            }
            else -> {
                val state = value as StateSnapshot
                if (state is FailureState) {
                    // A failed state is rethrown to the collector instead of being emitted.
                    throw state.error
                } else if (state is ProgressState) {
                    // Only the data carried by this state is emitted, not the state wrapper.
                    delegate.emit(state.value)
                } else if (state is TerminalState || state is UninitializedState) {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    wt0.a()
                }
            }
        }
    }
}
