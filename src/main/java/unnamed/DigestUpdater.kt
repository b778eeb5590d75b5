package unnamed

import java.security.MessageDigest

/** Adds an option's value to a cache key's digest. */
interface DigestUpdater {
    fun updateDigest(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest)
}
