package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A Koin definition that hands out an instance made beforehand ([kind] 2: the application). */
class InstanceDefinition<T>(@JvmField val kind: Int, private val instance: T) : Function2<Scope, ParametersHolder, T> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = instance
}
