/*
 * Runs UserChecker against a local HTTP user-check server holding one account that expires in ten
 * days and allows two devices. Each new device id raises the account's connection count, and a
 * wrong password makes the check throw.
 */
package unnamed

import backend.UserCheckServer
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserCheckerTest {
    @Test
    fun checkUserReadsTheAccountAndCountsDevicesAndAWrongPasswordFails() {
        UserCheckServer(0, listOf("ana:s3cret:${LocalDate.now().plusDays(10)}:2")).use { server ->
            val checker = UserChecker(HttpFetcher(server.url), UserQuery)
            val first = checker.checkUser("dev1", "ana", "s3cret")!!
            assertEquals(10, first.expirationDays)
            assertEquals(1, first.countConnections)
            assertEquals(2, first.limitConnections)
            assertEquals(2, checker.checkUser("dev2", "ana", "s3cret")!!.countConnections)
            // The server answers the wrong password with 403, and checkUser must surface that as a
            // RuntimeException carrying this message.
            val e = assertThrows(RuntimeException::class.java) { checker.checkUser("dev3", "ana", "wrong") }
            assertEquals("Falha ao verificar usuario", e.message)
        }
    }
}
