package unnamed

/** How a log line is written as one line of text to the log socket. */
object LineFormatter {
    @JvmStatic fun format(line: LogLine): String = line.text

    /** A line read from the log socket as a log line; null for a blank line, which carries nothing. */
    @JvmStatic fun parseLine(line: String): LogLine? = if (line.isBlank()) null else LogLine(line)

    /** A Play Services task already finished with [value]. */
    @JvmStatic fun resultOf(value: Any?): com.google.android.gms.tasks.Task<Any?> =
        com.google.android.gms.tasks.Tasks.forResult(value)

    /** A Play Services task already failed with [error]. */
    @JvmStatic fun failedTask(error: Exception): com.google.android.gms.tasks.Task<Any?> =
        com.google.android.gms.tasks.Tasks.forException(error)
}
