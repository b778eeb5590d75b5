package unnamed

/** The result of an app-configuration update: [updated] when anything changed. */
class UpdateOutcome(@JvmField val updated: Boolean)
