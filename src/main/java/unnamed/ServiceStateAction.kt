/*
 * Maps kind to one service transition. Kinds 0, 1 and 2 send RESUMED, STARTED or PAUSED to the
 * stage handler and then a state snapshot to the result handler, 3 sends STOPPED and runs the stop
 * task, and any other kind logs a localized tun-opening message.
 */
package unnamed


// Acao de mudanca de estado do service.
class ServiceStateAction(val owner: ServiceOwner, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                (owner.stageHandler as UiActionHandler).handle(ServiceEvent.RESUMED)
                (owner.resultHandler as UiActionHandler).handle((owner.state as ServiceState).snapshot())
            }
            1 -> {
                (owner.stageHandler as UiActionHandler).handle(ServiceEvent.STARTED)
                (owner.resultHandler as UiActionHandler).handle((owner.state as ServiceState).snapshot())
            }
            2 -> {
                (owner.stageHandler as UiActionHandler).handle(ServiceEvent.PAUSED)
                (owner.resultHandler as UiActionHandler).handle((owner.state as ServiceState).snapshot())
            }
            // Stopping sends no snapshot, and the stop task is called only after STOPPED is
            // handled.
            3 -> {
                (owner.stageHandler as UiActionHandler).handle(ServiceEvent.STOPPED)
                (owner.stopTask as SwitchTask).call()
            }
            else -> (owner.statusLogger as StatusLogger).log(
                (Strings.current().labels["LBL_OPENING_INTERFACE_TUN"]
                    ?: LocalizedText("LBL_OPENING_INTERFACE_TUN", "Abrindo interface tun", null)).text as String
            )
        }
    }
}
