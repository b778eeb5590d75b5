package unnamed

/**
 * The hooks that XrayController's StateDispatcher runs: kind 25 opens the tun on the running
 * service once the core has started (ServiceTask 8); kind 26 releases the tun's resources once
 * the core has stopped (ServiceTask 13).
 */
class DispatchHooks(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        25 -> ServiceTask(8).invoke()
        else -> ServiceTask(13).invoke()
    }
}
