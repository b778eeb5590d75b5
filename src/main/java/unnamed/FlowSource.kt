package unnamed

/** A holder whose value is a shared flow that can be collected. */
interface FlowSource
