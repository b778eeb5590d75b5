package unnamed

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/*
 * The Xray restart thread (SwitchingFunction's last case) reads XrayController under the names
 * below: the latch it waits on, the thread it runs on, the connection snapshot it marks, the wait
 * for a network and the core's start.
 */

/** The latch that the restart waits on until the old core has stopped. */
val XrayController.pendingLatch: AtomicReference<CountDownLatch?>
    get() = restartLatch

/** Waits for a network while [shouldContinue] allows; false when the wait was given up. */
fun XrayController.schedule(shouldContinue: () -> Boolean): Boolean = waitForNetwork(shouldContinue)

/** Starts the core at once; true when it runs. */
fun XrayController.isImmediate(): Boolean = startCore()

/** The restart thread now in charge. */
val NetworkStateHolder.watchedThread: AtomicReference<Thread>
    get() = listener

/** The connection snapshot. */
val NetworkStateHolder.counter: AtomicReference<Any?>
    get() = state as AtomicReference<Any?>

/**
 * Whether the wait of restart thread [thread] goes on ([kind] 0): only while it is still the
 * restart thread and has not been interrupted.
 */
class WatchdogTask(@JvmField val thread: Thread, @JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean =
        XrayController.state.listener.get() === thread && !thread.isInterrupted
}
