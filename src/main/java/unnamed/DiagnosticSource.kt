package unnamed

import android.content.Context

/** What the diagnostic copy task needs: the context for the clipboard and the report's builder. */
class DiagnosticSource(@JvmField val context: Context, @JvmField val service: CrashReportBuilder)
