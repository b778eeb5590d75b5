package unnamed

import java.util.concurrent.ThreadFactory

/** Threads for JSch's session that never keep the process alive. */
object DaemonThreadFactory : ThreadFactory {
    override fun newThread(r: Runnable): Thread = Thread(r).apply { isDaemon = true }
}
