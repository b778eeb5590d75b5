/*
 * Adapts a reflective proxy's onSuccess and onError calls to two callback targets; any other
 * method name is ignored, and every call returns null.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class CallbackHandler(
    val successTarget: SuccessCallback,
    val errorTarget: ErrorCallback
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "onSuccess" -> successTarget.complete()
            "onError" -> {
                // A missing or non-String first argument falls back to the LBL_UNEXPECTED_ERROR
                // label.
                val message = args?.getOrNull(0) as? String
                    ?: Strings.get<String>("LBL_UNEXPECTED_ERROR", "Ocorreu um erro inesperado")
                errorTarget.fail(message)
            }
        }
        return null
    }
}
