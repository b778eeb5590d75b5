package com.quatanix

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's Application: starts Koin, binding this Application as its Context (the definition
 * SwitchingFunction case 13 inlines), so that inject() and the view models resolve.
 */
open class DtApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin { androidContext(this@DtApplication) }
    }
}
