package com.quatanix

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.ConfigRepository
import unnamed.CrashGuardian
import unnamed.CrashGuardianHandler
import unnamed.EndpointRepository
import unnamed.LogBridge
import unnamed.Logger2
import unnamed.PreferenceStore
import unnamed.QuickSettingsModel
import unnamed.UserRepository
import unnamed.VpnStarter

/** The app: starts Koin with the objects the quick-settings tile, the VPN start and the crash guard use,
 * and installs the crash guard as the process's uncaught-exception handler. */
class DtApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // A process holds one Application; a new one (as under a test host) replaces the old graph.
        stopKoin()
        startKoin { handleValue(this@DtApplication, this) }
        Thread.setDefaultUncaughtExceptionHandler(CrashGuardianHandler(GlobalContext.get().get()))
    }

    companion object {
        /** startKoin's set-up: the app as the context, and one module of the objects named above. */
        @JvmStatic
        fun handleValue(app: DtApplication, koin: KoinApplication) {
            koin.androidContext(app)
            koin.modules(module {
                single { ConfigRepository() }
                single { EndpointRepository() }
                single { UserRepository() }
                single<Logger2> { LogBridge() }
                single { VpnStarter(get(), get(), get(), get()) }
                single { QuickSettingsModel(get(), get()) }
                single { PreferenceStore(get()) }
                single { CrashGuardian(get(), get()) }
            })
        }
    }
}
