package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object ErrorMessages {
    @JvmField
    val sessionErrorReported = AtomicBoolean(false)

    @JvmStatic
    fun toErrorMessage(context: String, t: Throwable): String? {
        // Walks the cause chain to find the first RPC exception; without one, falls back to the
        // message, then the cause's message, then context.
        val statusException = generateSequence(t) { it.cause }
            .firstOrNull { it is RpcException || it is RpcRuntimeException }
            ?: return t.message ?: t.cause?.message ?: context
        // The session failure message is shown only once
        if (RpcStatus.of(statusException).code == RpcCode.UNAUTHENTICATED &&
            sessionErrorReported.compareAndSet(false, true)
        ) {
            return Localization.text<String>(
                "LBL_CLIENT_SESSION_FAILED",
                "Nao foi possivel validar a sessao. Tente novamente"
            )
        }
        // Null means nothing should be shown for this error.
        return null
    }
}
