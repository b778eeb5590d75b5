package unnamed

import org.json.JSONObject

/**
 * The account as the user check answers it: name, connections in use and allowed, the expiry date
 * (its dashes shown as slashes) and the days left.
 */
class UserInfo(
    @JvmField val username: String,
    @JvmField val connections: Int,
    @JvmField val maxConnections: Int,
    @JvmField val expirationDate: String,
    @JvmField val expirationDays: Int,
) {
    /** The check's fields filled into [template]'s placeholders ({username}, {expiration_date}, ...). */
    fun fill(template: String): String = template
        .replace("{username}", username)
        .replace("{expiration_date}", expirationDate)
        .replace("{expiration_days}", expirationDays.toString())
        .replace("{count_connections}", connections.toString())
        .replace("{limit_connections}", maxConnections.toString())

    /** The check's fields as JSON, under the keys the check answers with, for the screens. */
    fun summary(): String = JSONObject()
        .put("username", username)
        .put("expiration_date", expirationDate)
        .put("expiration_days", expirationDays)
        .put("count_connections", connections)
        .put("limit_connections", maxConnections)
        .toString()

    companion object {
        /** What the expiry date's separators are matched by, to be shown as slashes. */
        @JvmField
        val patterns = RegexWrapper("-")
    }
}
