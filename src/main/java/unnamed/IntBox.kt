package unnamed

/** A mutable int that a callback and its caller share. */
class IntBox(@JvmField var value: Int)
