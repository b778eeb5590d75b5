package com.quatanix

import android.app.Application
import androidx.work.Configuration
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.*

/** The app: starts Koin with the objects the quick-settings tile, the VPN start and the crash guard use,
 * and installs the crash guard as the process's uncaught-exception handler. */
class DtApplication : Application(), Configuration.Provider {
    /**
     * WorkManager starts on first use (the library's own start-up provider is not merged in), its
     * workers made by SyncWorkerFactory, in the app's one process (named after its package).
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(GlobalContext.get().get<SyncWorkerFactory>())
            .setDefaultProcessName(packageName).build()

    override fun onCreate() {
        super.onCreate()
        // A process holds one Application; a new one (as under a test host) replaces the old graph.
        stopKoin()
        startKoin { handleValue(this@DtApplication, this) }
        Thread.setDefaultUncaughtExceptionHandler(CrashGuardianHandler(GlobalContext.get().get()))
        ConnectionFollowUps.listen(this, GlobalContext.get().get())
        // The id the backend knows this device by (DeviceIdentity, DeviceInfo): the platform's
        // ANDROID_ID, else a fresh UUID (TaskDispatcher 24).
        DeviceIdentity.deviceId = android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID)
            ?: TaskDispatcher(24, null).invoke() as String
        FontProviderBase.registerDeviceIfNeeded(this, GlobalContext.get().get(), null)
    }

    companion object {
        /** startKoin's set-up: the app as the context, and one module of the objects named above. */
        @JvmStatic
        fun handleValue(app: DtApplication, koin: KoinApplication) {
            koin.androidContext(app)
            koin.modules(module {
                single { ConfigRepository() }
                single { EndpointRepository() }
                // The config bundle's reader (an offline import's too) and the parser of its configs.
                single<ConfigParser> { JsonConfigParser() }
                single { ServiceFactories(19).invoke(this, it) as ConfigBundleLoader }
                single { UserRepository() }
                single<Logger2> { LogBridge() }
                single { VpnStarter(get(), get(), get(), get()) }
                single { QuickSettingsModel(get(), get()) }
                single { PreferenceStore(get()) }
                single { CrashGuardian(get(), get()) }
                // The main screen's view models and parts (MainActivity's lazies) and what they take.
                factory { EventBus() }
                factory { DependencyFactory(10).invoke(this, it) as SessionController }
                factory { VpnViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
                factory { CredentialsViewModel(get()) }
                single { ScreenFactory(get(), get(), get(), get(), get(), get(), get(), LayoutSettings(null), true) }
                single { TextRepository() }
                single { DeviceNetworkInfo(androidContext()) }
                single { DependencyFactory(7).invoke(this, it) as RunnableTask }
                single { CrashReporter() }
                single { ErrorRecorder() }
                single { AppResetter(get<HotSpotController>(), get()) }
                single { FailureReporter(androidContext()) }
                single { ConfigImportClipboard(androidContext()) }
                single { DependencyFactory(21).invoke(this, it) as AdsProvider }
                single { AppAnalytics(androidContext()) }
                single { AirplaneModeMonitor(androidContext()) }
                single { HotspotMonitor(androidContext()) }
                single { DataUsageTracker(androidContext()) }
                single { NetworkMonitor(androidContext()) }
                single { ConnectionStateHolder(get()) }
                single { CooldownStore() }
                single { IncrementalListState(get(), DeviceInfoCollector(androidApplication(), null)) }
                single { ActionDispatcher() }
                single { ProviderBundle(get()) }
                single { HotSpotController(androidContext()) }
                single { NetworkInfo(androidContext()) }
                single { NotificationHelper(androidContext()) }
                single { CrashReportBuilder(get(), get(), get()) }
                single { SessionStore() }
                single { SafeModeState(get()) }
                // The backend (gRPC): the channel to the "backend.target" property, the reply-verifying interceptor, the text service's stub.
                single<io.grpc.Channel> { BackendChannel.deferred { GlobalContext.get().getProperty(BackendChannel.TARGET_PROPERTY, BackendChannel.DEFAULT_TARGET) } }
                single<io.grpc.ClientInterceptor> { ReplyVerifyingInterceptor() }
                single { DependencyFactory(3).invoke(this, it) as TextServiceGrpc.BlockingStub }
                // The account check (UserChecker, DependencyFactory 27): its HTTP client at the "usercheck.url" property.
                single { HttpFetcher(getProperty(HttpFetcher.URL_PROPERTY, HttpFetcher.DEFAULT_URL)) }
                single { UserQuery }
                single { DependencyFactory(27).invoke(this, it) as UserChecker }
                // What follows the connection's state (ConnectionFollowUps): the screen's handler, the ads timer and the tools.
                single { ConnectionFollowUps.handler(androidApplication(), get(), get(), get(), getOrNull()) }
                single { AdsTimerJob(get(), get()) }
                single { ConnectionFollowUps.tools(get(), get(), get(), get(), get()) }
                // The push messages' remote commands (PushMessagingService): the handler and the sources its update commands reload.
                single { DependencyFactory(0).invoke(this, it) as DeviceServiceGrpc.BlockingStub }
                single { ConfigStoreSource(get(), get()) }
                // The sync workers' factory (WorkManager's) and what it takes: the device service's client, the preferences, the push token.
                single { SettingsStore(androidContext(), null, null, null) }
                single { NativeCrypto() }
                single { DependencyFactory(1).invoke(this, it) as ServiceRepository }
                single { FcmStore(get(), get()) }
                single { ServiceFactories(5).invoke(this, it) as SyncWorkerFactory }
                single { VpnActionHandler(androidContext(), get(), get<ConfigStoreSource>(), get<ConfigStoreSource>(),
                    get<ConfigStoreSource>(), AppConfigSource(get(), get()), TextSource(get()), VpnController, AppLogger(), HandlerExtras()) }
            })
        }
    }
}
