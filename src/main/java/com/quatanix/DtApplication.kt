package com.quatanix

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.ConfigRepository
import unnamed.EndpointRepository
import unnamed.LogBridge
import unnamed.Logger2
import unnamed.QuickSettingsModel
import unnamed.UserRepository
import unnamed.VpnStarter

/** The app: starts Koin with the objects the quick-settings tile and the VPN start use. */
class DtApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // A process holds one Application; a new one (as under a test host) replaces the old graph.
        stopKoin()
        startKoin {
            androidContext(this@DtApplication)
            modules(module {
                single { ConfigRepository() }
                single { EndpointRepository() }
                single { UserRepository() }
                single<Logger2> { LogBridge() }
                single { VpnStarter(get(), get(), get(), get()) }
                single { QuickSettingsModel(get(), get()) }
            })
        }
    }
}
