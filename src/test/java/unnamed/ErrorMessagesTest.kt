/*
 * Checks that an unauthenticated gRPC status, even as a wrapped cause, gives the session message
 * only once. Other errors show their own message or, without one, the given context text.
 */
package unnamed

import io.grpc.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ErrorMessagesTest {
    @Test
    fun sessionFailureShownOnceOtherErrorsFallBack() {
        val auth = RuntimeException("wrap", Status.UNAUTHENTICATED.asRuntimeException())
        assertEquals("Nao foi possivel validar a sessao. Tente novamente", ErrorMessages.toErrorMessage("ctx", auth))
        assertNull(ErrorMessages.toErrorMessage("ctx", auth))
        assertEquals("boom", ErrorMessages.toErrorMessage("ctx", IllegalStateException("boom")))
        assertEquals("ctx", ErrorMessages.toErrorMessage("ctx", IllegalStateException()))
    }
}
