package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The state of the current session: [closeCode] holds the code it was closed with, -256 while it
 * is open (the first error's code wins); [closed] is set once the session is closed, and a
 * [SessionCloseTask] then leaves the transport alone.
 */
class SessionState {
    @JvmField
    val closeCode = AtomicInteger(-256)

    @JvmField
    val closed = AtomicBoolean(false)
}
