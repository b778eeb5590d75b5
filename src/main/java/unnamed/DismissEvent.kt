package unnamed

/** Tells a dialog whether the work it waits for is [finished], so that it may close. */
class DismissEvent @JvmOverloads constructor(@JvmField val finished: Boolean = false)
