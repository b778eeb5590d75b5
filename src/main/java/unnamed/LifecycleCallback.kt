package unnamed

/** Told when its owner is reset, and of calls that need nothing done. */
interface LifecycleCallback {
    fun onReset()

    fun onNoop()
}
