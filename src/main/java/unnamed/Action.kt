package unnamed

/** A step with no argument whose result, if any, is not used: a release or teardown step. */
typealias Action = () -> Any?
