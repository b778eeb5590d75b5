package unnamed

/** One internal message as AppUtils.sendBroadcastAction sends it: the action (its key goes out) and the content. */
class ActionRequest(action: IpcAction, data: String) {
    @JvmField val identifier = action
    @JvmField val content = data
}
