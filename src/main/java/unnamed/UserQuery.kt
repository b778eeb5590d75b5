package unnamed

import org.json.JSONObject

/** The user check's request body: the device and the user's credentials. */
object UserQuery {
    fun build(deviceId: String, username: String, password: String): String =
        JSONObject().put("deviceId", deviceId).put("username", username).put("password", password).toString()
}

/** A user's account: expiry, days left, and connections in use against the limit. */
class UserCheckResult(
    val username: String, val expirationDate: String, val expirationDays: Int,
    val countConnections: Int, val limitConnections: Int
)

/** Reads the user check's answer. */
object UserCheckResultParser {
    fun parse(body: String): UserCheckResult = JSONObject(body).run {
        UserCheckResult(getString("username"), getString("expiration_date"), getInt("expiration_days"),
            getInt("count_connections"), getInt("limit_connections"))
    }
}
