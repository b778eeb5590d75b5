/*
 * Wraps a `FlowCollector`, and the constructor used decides how. The three-argument form forwards
 * a value only when it differs from the last one stored in the shared holder, with
 * `Sentinels.NONE` meaning nothing has been stored yet. The two-argument form forwards every value
 * and stores any throwable from the delegate before rethrowing it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CollectorWrapper private constructor(@JvmField val mode: Int, @JvmField val delegate: FlowCollector<Any?>, @JvmField val holder: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    constructor(source: Flow<*>, holder: Ref.ObjectRef<Any?>, delegate: FlowCollector<Any?>) : this(0, delegate, holder)

    constructor(delegate: FlowCollector<Any?>, holder: Ref.ObjectRef<Any?>) : this(1, delegate, holder)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val holder = holder
                val lastEmittedValue = holder.element
                // The comparison uses `equals`, so equal but distinct objects count as repeats;
                // for example, 1, 1, 2 forwards only 1 and 2.
                if (lastEmittedValue === Sentinels.NONE || lastEmittedValue != value) {
                    holder.element = value
                    delegate.emit(value)
                }
            }
            else -> {
                try {
                    delegate.emit(value)
                } catch (th: Throwable) {
                    holder.element = th
                    throw th
                }
            }
        }
    }
}
