package unnamed

/**
 * Stand-in for firebase-installations' PersistedInstallationEntry (that library is not served),
 * under the name TokenValidator uses: the fields it reads. Times are in seconds.
 */
class InstallationEntry(
    @JvmField val authToken: String?,
    @JvmField val tokenCreatedAt: Long,
    @JvmField val expiresInSecs: Long,
)
