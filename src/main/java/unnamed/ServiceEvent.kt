package unnamed

/** The lifecycle steps of a tunnel service that its stage listener is told of, in order. */
enum class ServiceEvent { STARTED, RESUMED, PAUSED, STOPPED }
