package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One Koin definition shared by the factory bindings of the app's modules (TaskDispatcher2);
 * [index] picks what invoke builds, anew for each request.
 */
class ProviderFactories(val index: Int) : Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            0 -> ChannelHandle()
            // The controller works on the session state and starts connections through the starter.
            1 -> SessionController(scope.get<SessionState>(), scope.get())
            2 -> PermissionViewModel()
            else -> throw IllegalArgumentException("No provider binding $index")
        }
    }
}
