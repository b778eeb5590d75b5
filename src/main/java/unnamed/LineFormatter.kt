package unnamed

/** How a log line is written as one line of text to the log socket. */
object LineFormatter {
    @JvmStatic fun format(line: LogLine): String = line.text
}
