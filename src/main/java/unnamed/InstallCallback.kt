package unnamed

/** Told the results and diagnostics of a profile install. */
interface InstallCallback {
    fun logInstallResult(i: Int, data: Any?)

    fun logCompressedDiagnostic()
}
