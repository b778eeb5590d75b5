package unnamed

/** A list held in a state: it is cleared and refilled in place, so whoever holds it sees the new items. */
class StateList<T> : ArrayList<T>()
