package unnamed

/**
 * What a service's state actions (ServiceStateAction) work on: the listener told of each
 * lifecycle step, the one given each state snapshot, the service state, the stop task and the
 * status log.
 */
interface ServiceOwner {
    val stageHandler: Any?
    val resultHandler: Any?
    val state: Any?
    val stopTask: Any?
    val statusLogger: Any?
}
