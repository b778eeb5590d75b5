package unnamed

/** Cuts a stack trace down to a size that can be kept. */
interface StackTraceTrimmer {
    fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
