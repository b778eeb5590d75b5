package unnamed

/** A one-argument callback, as the merged callback classes implement it. */
typealias UnaryFunction = (Any?) -> Any?
