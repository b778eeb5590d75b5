// Stand-in for the app's backend user check (the real backend can't be had): an HTTP server on
// 127.0.0.1 that answers UserChecker's POST {"deviceId","username","password"} from its own user
// table (password, expiry date, connection limit). Each device that checks a user counts as one of
// its connections. Unknown user or wrong password: 403. Answer: username, expiration_date
// (dd/MM/yyyy), expiration_days (from today), count_connections, limit_connections.
// Run: java -cp target/classes:KOTLIN_STDLIB backend.UserCheckServerKt PORT USER:PASS:YYYY-MM-DD:LIMIT...
package backend

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class UserCheckServer(port: Int, users: List<String>) : Closeable {
    private class Account(val password: String, val expires: LocalDate, val limit: Int, val devices: MutableSet<String> = HashSet())
    private val table = users.associate { u -> u.split(":").let { it[0] to Account(it[1], LocalDate.parse(it[2]), it[3].toInt()) } }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/check"

    init {
        server.createContext("/check") { ex ->
            val req = Regex("\"(\\w+)\":\"([^\"]*)\"").findAll(ex.requestBody.readBytes().decodeToString()).associate { it.groupValues[1] to it.groupValues[2] }
            val user = req["username"].orEmpty()
            val acc = table[user]?.takeIf { it.password == req["password"] }
            val (code, body) = if (acc == null) 403 to "{\"error\":\"invalid user\"}" else synchronized(acc) {
                acc.devices += req["deviceId"].orEmpty()
                200 to "{\"username\":\"$user\",\"expiration_date\":\"${acc.expires.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))}\"," +
                    "\"expiration_days\":${ChronoUnit.DAYS.between(LocalDate.now(), acc.expires).coerceAtLeast(0)}," +
                    "\"count_connections\":${acc.devices.size},\"limit_connections\":${acc.limit}}"
            }
            val bytes = body.encodeToByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}

fun main(args: Array<String>) {
    println("user check on " + UserCheckServer(args[0].toInt(), args.drop(1)).url)
}
