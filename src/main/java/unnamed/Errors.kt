/*
 * Each function throws at once and returns Nothing, so a Kotlin caller can use a call where any
 * type is expected, and @JvmStatic lets Java callers reach them as static methods.
 */
package unnamed

/** Throws the standard failures, each with its message (the stdlib's check/require/error). */
object Errors {
    /**
     * A null message is passed on as is, so the exception's getMessage() returns null.
     */
    @JvmStatic
    fun illegalState(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun throwIllegalState(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun checkFailed(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(message: String?): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun requireFailed(message: String?): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun nullPointer(message: String?): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwNullPointer(message: String?): Nothing = throw NullPointerException(message)

    /**
     * Takes a cause, not a message. AssertionError is an Error, not an Exception, so a catch of
     * Exception does not stop it.
     */
    @JvmStatic
    fun throwAssertion(cause: Throwable): Nothing = throw AssertionError(cause)
}
