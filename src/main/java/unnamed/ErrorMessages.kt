/*
 * Turns a throwable into user-facing text. It walks the cause chain for a gRPC status exception
 * and, when none is found, falls back to plain messages.
 */
package unnamed

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import java.util.concurrent.atomic.AtomicBoolean

object ErrorMessages {
    @JvmField
    val sessionErrorReported = AtomicBoolean(false)

    @JvmStatic
    fun toErrorMessage(context: String, t: Throwable): String? {
        // Without a gRPC exception, the result is t.message, then the cause's message, then
        // context. Example: an IOException wrapping a StatusRuntimeException matches at depth two.
        // Other gRPC codes, and UNAUTHENTICATED once the flag is set, return null.
        val statusException = generateSequence(t) { it.cause }
            .firstOrNull { it is StatusException || it is StatusRuntimeException }
            ?: return t.message ?: t.cause?.message ?: context
        // The session failure message is shown only once
        if (Status.fromThrowable(statusException).code == Status.Code.UNAUTHENTICATED &&
            sessionErrorReported.compareAndSet(false, true)
        ) {
            return Strings.get<String>(
                "LBL_CLIENT_SESSION_FAILED",
                "Nao foi possivel validar a sessao. Tente novamente"
            )
        }
        return null
    }
}
