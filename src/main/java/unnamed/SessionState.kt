package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * The state of the current session: [closeCode] holds the code it was closed with, -256 while it
 * is open (the first error's code wins).
 */
class SessionState {
    @JvmField
    val closeCode = AtomicInteger(-256)
}
