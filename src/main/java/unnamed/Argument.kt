package unnamed

/** One argument of a [LaunchCoroutine]; [ArgumentDefaults.NONE] stands for "not given". */
interface Argument
