package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.FailureState as q72
import unnamed.ProgressState as c20
import unnamed.ProgressState as g70
import unnamed.StateSnapshot as fp2
import unnamed.TerminalState as rt0
import unnamed.UninitializedState as j03

/**
 * Wraps a collector. Case 0 forwards only c20 values. Other cases unwrap DataStore state objects.
 */
class SuspendInvoker(val delegate: FlowCollector<Any?>, val caseId: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                if (value is c20) {
                    delegate.emit(value)
                }
            }
            else -> {
                val state = value as fp2
                if (state is q72) {
                    // A failed state is rethrown to the collector instead of being emitted.
                    throw state.error
                } else if (state is g70) {
                    // Only the data carried by this state is emitted, not the state wrapper.
                    delegate.emit(state.value)
                } else if (state is rt0 || state is j03) {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else {
                    wt0.a()
                }
            }
        }
    }
}
