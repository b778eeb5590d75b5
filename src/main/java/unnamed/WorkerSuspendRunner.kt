/*
 * Forwards flow values in one of three ways, chosen by the constructor used, which sets kind and
 * stores its arguments in first, second and delegate with kind-dependent meaning. Kind 0 drops
 * values while the predicate returns true, kind 1 runs a database query for each received set and
 * emits its result, and kind 2 emits inside the stored context without dispatching.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

// Coletor de flow com tres variantes: descarta enquanto o predicado aceita,
// consulta o banco a cada conjunto recebido, ou emite no contexto sem despachar.
class WorkerSuspendRunner : FlowCollector<Any?> {

    val kind: Int
    val first: Any?
    val second: Any?
    val delegate: Any

    /**
     * The matched holder carries the state between emits; if it is already true, every value
     * passes without calling the predicate.
     */
    constructor(matched: BooleanHolder, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        this.kind = 0; this.second = matched; this.first = downstream; this.delegate = predicate
    }

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        // first keeps the fold of the context from 0 with countAll, which is handed to
        // withContextUndispatched on each emit.
        this.kind = 2; this.second = context; this.first = context.fold(0, ThreadContextFunctions.countAll)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        this.delegate = emitRef
    }

    constructor(downstream: FlowCollector<Any?>, database: WorkDatabase, query: ActionFunction) {
        this.kind = 1; this.first = downstream; this.second = database; this.delegate = query
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // depois que o predicado falha uma vez, tudo passa direto
                if ((second as BooleanHolder).value) {
                    (first as FlowCollector<Any?>).emit(value)
                    return
                }
                if ((delegate as suspend (Any?) -> Boolean)(value)) return
                (second as BooleanHolder).value = true
                (first as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                val downstream = first as FlowCollector<Any?>
                // Only the type is checked and the set's contents are not used, so each set
                // received reruns the same query.
                value as Set<*>
                val database = second as WorkDatabase
                downstream.emit(RoomCoroutines.execute(database, true, delegate as ActionFunction))
            }
            else -> ChannelFlows.withContextUndispatched(
                second as CoroutineContext, value, first, delegate as suspend (Any?) -> Unit
            )
        }
    }
}
