package unnamed

import java.io.IOException

/** An image header read past the end of its data. */
class EndOfDataException : IOException("Unexpectedly reached end of a file")
