/*
 * Carries an optional connection state, IPC action and log text. dispatch hands each present value
 * to its callback, and formats logKey only when logMessage is null.
 */
package unnamed

data class RuntimeSignal(
    val state: ConnectionState? = null,
    val ipcSignal: IpcAction? = null,
    val logMessage: String? = null,
    val logKey: LocalizedText? = null,
) {
    fun dispatch(
        onState: ((ConnectionState) -> Unit)?,
        onSession: ((IpcAction) -> Unit)?,
        onMessage: ((String) -> Unit)?,
    ) {
        state?.let { onState?.invoke(it) }
        ipcSignal?.let { onSession?.invoke(it) }
        (logMessage ?: logKey?.let { Strings.fmt<String>(it.key, it.text, *(it.args ?: emptyArray())) })
            ?.let { onMessage?.invoke(it) }
    }
}
