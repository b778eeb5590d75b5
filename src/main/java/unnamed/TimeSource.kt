package unnamed

import com.google.android.datatransport.runtime.time.Clock

/** A clock of the event transport; [kind] 4, the one used, is the wall clock in milliseconds. */
class TimeSource(val kind: Int) : Clock {
    override fun getTime(): Long = System.currentTimeMillis()
}
