package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One Koin definition shared by the service bindings of the app's modules (TaskDispatcher2);
 * [index] picks what invoke builds. Every dependency comes from the resolving scope; the
 * parameters are not read.
 */
class ServiceFactories(val index: Int) : Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return when (index) {
            0 -> LaunchTracker()
            1 -> TrafficMonitor()
            // ConnectionState is an enum: the bound value is the state that a new process starts in.
            2 -> ConnectionState.Disconnected
            3 -> QuotaManager()
            4 -> NotificationHelper(scope.androidContext())
            5 -> SyncWorkerFactory(scope.get(), scope.get(), scope.get(), scope.get())
            6 -> CrashGuardian(scope.get(), scope.androidContext())
            7 -> CrashReportBuilder(scope.get(), scope.get(), scope.get())
            8 -> DeviceInfo()
            9 -> DeviceIdentity()
            10 -> AnalyticsTracker()
            11 -> RouteTable()
            12 -> TunnelConfig()
            13 -> SessionModule.Settings()
            14 -> SessionEvents()
            15 -> SessionStore()
            16 -> SessionTimer()
            17 -> AppLogger()
            18 -> KeyPairHolder()
            19 -> ConfigBundleLoader(scope.androidContext(), scope.get())
            20 -> ProtocolSelector()
            21 -> SessionState()
            26 -> LogDirectory()
            27 -> LogBridge()
            28 -> LogSinkHolder()
            29 -> LogUploader()
            else -> throw IllegalArgumentException("No service binding $index")
        }
    }
}
