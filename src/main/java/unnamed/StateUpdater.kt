package unnamed

import java.util.function.UnaryOperator

/** Update of a held state: [kind] 2 replaces the state with [value]. */
class StateUpdater<T>(val kind: Int, val value: T) : UnaryOperator<T> {
    override fun apply(current: T): T = value
}
