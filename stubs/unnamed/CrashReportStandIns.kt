package unnamed

import java.util.concurrent.CompletableFuture

/*
 * Stand-in for the Crashlytics report controller and its settings (Crashlytics is not served):
 * no report is kept, so sending the cached reports sends nothing.
 */

/** The Crashlytics settings that a report send is made with. */
class SettingsData

/** The app settings that the cached-reports step is handed: the same Crashlytics settings. */
typealias AppSettings = SettingsData

/** The filter of the reports to send. */
class ReportFilter

/** Sends reports; there are none, so nothing is sent. */
class ReportSender {
    fun send(filter: ReportFilter?, settings: SettingsData) {}
}

/** The controller of the cached reports: [completion] is completed once a send has run. */
class ReportController {
    @JvmField
    val reportSender = ReportSender()

    @JvmField
    val settingsSource: Lazy<SettingsData> = lazyOf(SettingsData())

    @JvmField
    val completion = CompletableFuture<Any?>()

    /** Nothing to gather before a send. */
    fun prepare() {}

    companion object {
        @JvmField
        val FILTER = ReportFilter()
    }
}

/** The step that sends the cached reports once the app settings are known. */
class ReportTask(@JvmField val controller: Any?)
