/*
 * Checks a user against a server: UserQuery builds the request body from device id, username and
 * password, HttpFetcher sends it, and UserCheckResultParser reads the reply. execute() then
 * reshapes the result for display, and a failed check becomes a RuntimeException carrying the
 * localized failure text.
 */
package unnamed

import kotlin.reflect.KClass

class UserChecker (
    val client: HttpFetcher,
    yq1: UserQuery,
) {

    /** Checks the user and gives the account as it is shown (BackgroundTaskRunnable kind 12). */
    fun execute(deviceId: String, username: String, password: String): UserInfo {
        // When checkUser fails it throws instead of returning, so on this path the result is not
        // null.
        val result = checkUser(deviceId, username, password)!!
        // As the screens show it: the expiry date's dashes as slashes.
        return UserInfo(result.username, result.countConnections, result.limitConnections,
            result.expirationDate.replace('-', '/'), result.expirationDays)
    }

    fun checkUser(deviceId: String, username: String, password: String): UserCheckResult? {
        val result = runCatching {
            val body = UserQuery.build(deviceId, username, password)
            UserCheckResultParser.parse(client.fetch(body))
        }
        // With no exception the parsed result is returned directly.
        val error = result.exceptionOrNull() ?: return result.getOrThrow() as UserCheckResult

        var entry = Strings.current().entries["LBL_CHECKING_USER_FAILED"] as LocalizedText?
        if (entry == null) {
            entry = LocalizedText("LBL_CHECKING_USER_FAILED", "Falha ao verificar usuario", null)
        }
        val kind: KClass<*> = String::class
        val message: String = when (kind) {
            String::class -> entry.text as String
            CharSequence::class -> entry.asCharSequence() as String
            else -> {
                error("Type ${String::class} not supported")
                return null
            }
        }
        // The original failure is kept as the cause under the localized message.
        throw RuntimeException(message, error)
    }
}
