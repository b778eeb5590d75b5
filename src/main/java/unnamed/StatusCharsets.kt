package unnamed

import java.nio.charset.Charset

/** The character set status lines and header values are written in. */
object StatusCharsets {
    @JvmField
    val charset: Charset = Charsets.US_ASCII
}
