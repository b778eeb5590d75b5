package unnamed

/**
 * Any mix of fields may be set; dispatch forwards each non-null one to its handler.
 */
data class RuntimeSignal(
    val state: VpnState? = null,
    val ipcSignal: VpnSession? = null,
    val logMessage: String? = null,
    val logKey: LocalizedText? = null,
) {
    fun dispatch(
        onState: ((VpnState) -> Unit)?,
        onSession: ((VpnSession) -> Unit)?,
        onMessage: ((String) -> Unit)?,
    ) {
        state?.let { onState?.invoke(it) }
        ipcSignal?.let { onSession?.invoke(it) }
        (logMessage ?: logKey?.let { Strings.resolve(it).text as String })
            ?.let { onMessage?.invoke(it) }
    }
}
