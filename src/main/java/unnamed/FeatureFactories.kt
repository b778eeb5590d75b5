package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One Koin definition shared by the feature and screen bindings of the app's modules
 * (TaskDispatcher2); [index] picks what invoke builds. Every dependency comes from the resolving
 * scope; the parameters are not read.
 */
class FeatureFactories(val index: Int) : Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            0 -> VpnSession(scope.get())
            1 -> Bootstrapper(scope.androidContext(), scope.get(), scope.get(), scope.get())
            5 -> VpnViewModel(
                scope.androidApplication(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
            )
            6 -> ServerViewModel()
            7 -> MenuState()
            8 -> MenuActions()
            9 -> NavigationState()
            10 -> ScreenRouter()
            11 -> WebViewHelper()
            12 -> WebViewSettings()
            13 -> OnboardingViewModel()
            14 -> OnboardingPage()
            15 -> ActivityTracker()
            16 -> ThemeManager()
            17 -> DialogManager()
            18 -> MainStateHolder()
            else -> throw IllegalArgumentException("No feature binding $index")
        }
    }
}
