/*
 * Runs one VPN-related action chosen by index, as a plain function that can be posted to
 * schedulers or the main thread. Index 9 posts index 0 to the main thread. Index 0 launches the
 * service and schedules index 1, which performs the VPN action, so 9 leads to 0 and then 1.
 * Indices 2 to 6 each refresh one of the owner's components, broadcast the matching IpcAction and
 * show a success toast. Index 7 performs the VPN action directly, 8 sends a restart request, and
 * any other index only launches the service.
 */
package unnamed


class VpnActionTask(
    val owner: VpnActionHandler,
    val index: Int,
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                ServiceLauncher.launch(owner.context)
                // The follow-up is a new task with index 1, so performVpnAction runs 3000 ms after
                // the launch rather than immediately.
                Schedulers.postDelayed(3000L, VpnActionTask(owner, 1))
            }
            1 -> owner.performVpnAction()
            2 -> {
                with(owner) {
                    client.update(true)
                    IpcAction.EndpointUpdated.broadcast(context, "")
                    context.showToast(localizedText<CharSequence>("LBL_CONFIG_UPDATED", "Configuracoes atualizadas com sucesso"))
                }
            }
            3 -> {
                with(owner) {
                    engine.update(true)
                    // Cases 3 and 4 both broadcast ConfigUpdated and show the same toast; only the
                    // component that is updated differs.
                    IpcAction.ConfigUpdated.broadcast(context, "")
                    context.showToast(localizedText<CharSequence>("LBL_CONFIG_UPDATED", "Configuracoes atualizadas com sucesso"))
                }
            }
            4 -> {
                with(owner) {
                    notifier.update(true)
                    IpcAction.ConfigUpdated.broadcast(context, "")
                    context.showToast(localizedText<CharSequence>("LBL_CONFIG_UPDATED", "Configuracoes atualizadas com sucesso"))
                }
            }
            5 -> {
                with(owner) {
                    helper.update(true)
                    IpcAction.AppConfigUpdated.broadcast(context, "")
                    context.showToast(localizedText<CharSequence>("LBL_APP_CONFIG_UPDATED", "Configuracoes do app atualizadas com sucesso"))
                }
            }
            6 -> {
                with(owner) {
                    tunnel.update(true)
                    IpcAction.AppTextUpdated.broadcast(context, "")
                    context.showToast(localizedText<CharSequence>("LBL_APP_TEXT_UPDATED", "Textos do app atualizados com sucesso"))
                }
            }
            7 -> owner.performVpnAction()
            8 -> IpcAction.send(IpcAction.RestartRequested, owner.context)
            9 -> MainThread.post(VpnActionTask(owner, 0))
            else -> ServiceLauncher.launch(owner.context)
        }
    }
}

// Looks up a localized label, falling back to the built-in default text.
private inline fun <reified T> localizedText(key: String, fallback: String): T {
    // Unlike the service's helper, this one takes no format arguments, and CharSequence results
    // come from styled().
    val entry = Strings.current().entries[key] ?: LocalizedText(key, fallback, null)
    return when (T::class) {
        String::class -> entry.text as T
        CharSequence::class -> entry.styled() as T
        else -> error("Type ${T::class} not supported")
    }
}
