package unnamed

import kotlin.Pair

class BooleanResultCoroutine(public val owner: Retrier, val label: Int, public val flag: Int) {
    public var pending: Any? = null
    public var lastFlag: Boolean = false
    /**
     * flag 0 returns an Pair, and any other flag returns ProgressState. Each carries
     * label unless withVersion asks for the stepper's counter.
     */
    public suspend fun run(withVersion: Boolean): Any? {
        this.lastFlag = withVersion
        var version = label
        when (this.flag) {
            0 -> {
                val e: StateSnapshot = try {
                    owner.readState(withVersion)
                } catch (t: Throwable) {
                    // On a failed read the version is only re-read when requested, so the failure
                    // records label otherwise.
                    if (withVersion) version = owner.stepper().readCounter()
                    FailureState(t, version)
                }
                return Pair(e, withVersion)
            }
            else -> {
                this.pending = owner.connection.value.readScope { readData() }
                if (withVersion) {
                    val stepper: BackoffStepper = owner.stepper()
                    version = stepper.readCounter()
                }
                // A null result gets hash 0. For example, null data with label 3 and no version
                // gives ProgressState(null, 0, 3).
                val e = ProgressState(this.pending, this.pending?.hashCode() ?: 0, version)
                return e
            }
        }
    }

}
