package unnamed

/** The mutable int that a callback and its caller share, under the name SwitchedAction's cases give it. */
typealias IntBox = IntHolder
