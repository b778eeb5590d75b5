package unnamed

import androidx.work.Logger

/**
 * Stand-in for a private member of WorkManager (work-runtime's WorkConstraintsTracker.kt keeps its
 * log tag private): the tag its network-constraint callbacks log under, made the same way.
 */
object ConstraintLog {
    @JvmField
    val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}

/**
 * Stand-in for a private detail of WorkManager (the flag that IndividualNetworkCallback.addCallback
 * captures): whether the network callback got registered, so it is unregistered only then.
 */
class CallbackRegistration(@JvmField var registered: Boolean)
