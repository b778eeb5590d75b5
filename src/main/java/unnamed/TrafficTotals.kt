package unnamed

/** Bytes received and sent (by this app's uid), as totals or as a delta since a baseline. */
data class TrafficTotals(@JvmField val rxBytes: Long, @JvmField val txBytes: Long)
