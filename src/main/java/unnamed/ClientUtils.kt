/*
 * Static helpers for the client that hold no state beyond the bootstrapSetting field. Several
 * build on one another. loadUrlOrHtml uses isValidUrl to choose between loading a URL and loading
 * inline HTML in a WebView. scopedContext merges coroutine contexts through combineContexts and
 * then adds a default dispatcher. instantiateGlideModule sends reflective failures through
 * throwInstantiationError, and throwUninitialized trims its exception with trimStackTrace; the
 * remaining helpers stand alone and need no call order.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.bumptech.glide.module.GlideModule
import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import vpn.mz.app.br.R
import kotlinx.coroutines.CoroutineScope

abstract class ClientUtils {

    companion object {
        @JvmField
        val bootstrapSetting = SettingsHolder(false, "quatanix.client.bootstrap")

        @JvmStatic
        fun areEqualNullSafe(first: Any?, second: Any?): Boolean {
            // Two nulls are equal and a null never equals a non-null; otherwise the first value's
            // equals decides.
            if (first == null) return second == null
            return first.equals(second)
        }

        @JvmStatic
        fun attachPoolingListener(view: View) {
            // Visits every view of the tree and notifies the last registered pooling listener.
            val iterator = ViewTreeIterator()
            // The walk and the iterator refer to each other, and both links are set before the
            // first hasNext call.
            val walk = ViewTreeWalk(view, iterator, 1)
            walk.scope = iterator
            iterator.nextStep = walk
            while (iterator.hasNext()) {
                val child = iterator.next() as View
                // A missing holder is created and stored under the tag, so each visited view keeps
                // one for later lookups even when it has no listeners.
                var holder = child.getTag(
                    R.id.pooling_container_listener_holder_tag
                ) as PoolingListenerHolder?
                if (holder == null) {
                    holder = PoolingListenerHolder()
                    child.setTag(
                        R.id.pooling_container_listener_holder_tag,
                        holder
                    )
                }
                val listeners = holder.listeners
                val lastIndex = listeners.lastIndex
                // lastIndex is -1 for an empty list, so views without listeners are passed over;
                // the loop ends after dispatching for the first view that has one.
                if (-1 < lastIndex) {
                    listeners[lastIndex]!!
                    PoolingRelease.dispatch()
                    break
                }
            }
        }

        @JvmStatic
        fun compareInts(first: Int, second: Int): Int {
            // Comparing directly gives -1, 0 or 1 without the overflow that subtracting values of
            // opposite sign near the int limits could cause.
            if (first < second) return -1
            return if (first == second) 0 else 1
        }

        @JvmStatic
        fun compareLongs(first: Long, second: Long): Int {
            if (first < second) return -1
            return if (first == second) 0 else 1
        }

        @JvmStatic
        fun divideWithRounding(dividend: Int, divisor: Int): Int {
            // The mode is fixed to CEILING: for 7/2 the truncated quotient 3 becomes 4, while for
            // -7/2 the quotient -3 is already the ceiling and is returned unchanged.
            val mode = RoundingMode.CEILING
            if (divisor == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Division truncates toward zero, so the remainder takes the dividend's sign: -7/2
            // gives quotient -3 and remainder -1.
            val quotient = dividend / divisor
            val remainder = dividend - divisor * quotient
            if (remainder == 0) {
                return quotient
            }
            // Either -1 or 1, the sign of the exact result.
            val signum = ((dividend xor divisor) shr 31) or 1
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (remainder != 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    return quotient
                }
                RoundingMode.DOWN -> return quotient
                RoundingMode.FLOOR -> if (signum >= 0) return quotient
                RoundingMode.UP -> {}
                RoundingMode.CEILING -> if (signum <= 0) return quotient
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRemainder = Math.abs(remainder)
                    val difference = absRemainder - (Math.abs(divisor) - absRemainder)
                    if (difference == 0) return quotient
                    if (difference < 0) return quotient
                }
                else -> throw AssertionError()
            }
            // Steps one unit away from zero, toward the sign of the exact result.
            return quotient + signum
        }

        @JvmStatic
        fun combineContexts(
            context: CoroutineContext,
            appended: CoroutineContext,
            isNew: Boolean
        ): CoroutineContext {
            // Both contexts are folded into a Boolean with ContextFold(23); when neither gives
            // true, a plain plus is returned.
            val leftMatches = context.fold(false, ContextFold(23)) as Boolean
            val rightMatches = appended.fold(false, ContextFold(23)) as Boolean
            if (!leftMatches && !rightMatches) {
                return context.plus(appended)
            }
            // Otherwise the left side is refolded from an empty context, and the right side too if
            // it gave true; in plus, right elements replace left ones with the same key.
            val folded = context.fold(EmptyCoroutineContext, ContextFold(24)) as CoroutineContext
            return folded.plus(
                if (rightMatches) appended.fold(EmptyCoroutineContext, ContextFold(25)) as CoroutineContext else appended
            )
        }

        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
            // A key that is absent or holds no Bundle produces an IllegalArgumentException instead
            // of a null result.
            return bundle.getBundle(key)
                ?: throw IllegalArgumentException(
                    "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
        }

        @JvmStatic
        fun isValidUrl(text: String): Boolean {
            // Text starting with '<' or containing '<html', '<body' or '<!doctype' in any case
            // counts as markup and is rejected before any URL check.
            if (!text.startsWith("<", false) && !text.contains("<html", true) && !text.contains(
                    "<body",
                    true
                ) && !text.contains("<!doctype", true)
            ) {
                if (text.startsWith("http://", true) || text.startsWith("https://", true)) {
                    return true
                } else {
                    val uri: Uri = Uri.parse(text)
                    val scheme = uri.getScheme()
                    return if (scheme != null && !scheme.isBlank()) {
                        !uri.getHost()?.takeIf { it.isNotBlank() }.isNullOrBlank()
                    } else {
                        false
                    }
                }
            } else {
                return false
            }
        }

        @JvmStatic
        fun loadUrlOrHtml(webView: WebView, content: String) {
            // The literal 'null' in any case counts as empty, so nothing is loaded for it.
            val sanitizedContent = content.trim().takeUnless { it.equals("null", ignoreCase = true) }.orEmpty()
            if (sanitizedContent.isEmpty()) return
            sanitizedContent.runCatching {
                // URLs load directly; anything else loads as UTF-8 HTML with a base URL under the
                // app's files directory, against which relative references in the markup resolve.
                if (isValidUrl(this)) {
                    webView.loadUrl(this)
                } else {
                    webView.loadDataWithBaseURL(
                        "file://${webView.context.filesDir.absolutePath}/webview",
                        this,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            }.exceptionOrNull()?.let { error ->
                val args = arrayOf<Any>(error.message ?: "")
                // An exception from either load call is caught here. The template under
                // LBL_HTML_LOAD_FAILED in the current strings, or the built-in fallback, gets the
                // error message in its %s (empty when there is none) and is shown as a toast.
                var entry = Strings.current().entries["LBL_HTML_LOAD_FAILED"]
                    ?: LocalizedText("LBL_HTML_LOAD_FAILED", "Falha ao carregar o conteudo: %s", null)
                if (args.isNotEmpty()) {
                    entry = entry.format(*args)
                }
                showToast(webView.context, entry.text)
            }
        }

        @JvmStatic
        fun ceilLog2(value: Int): Int {
            // With CEILING the result is 32 minus the leading zeros of value - 1: value 5 gives 32
            // - 29 = 3, value 8 gives 32 - 29 = 3, and value 1 gives 32 - 32 = 0.
            val mode = RoundingMode.CEILING
            if (value > 0) {
                when (mode) {
                    RoundingMode.UNNECESSARY -> {
                        if (((if (value > 0) 1 else 0) and (if ((value - 1 and value) != 0) 0 else 1)) == 0) {
                            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                        }
                    }
                    RoundingMode.DOWN, RoundingMode.FLOOR -> {}
                    RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(value - 1)
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val leadingZeros = Integer.numberOfLeadingZeros(value)
                        return 31 - leadingZeros + (((-1257966797 ushr leadingZeros) - value).inv().inv() ushr 31)
                    }
                    else -> throw AssertionError()
                }
                return 31 - Integer.numberOfLeadingZeros(value)
            }
            throw IllegalArgumentException("x ($value) must be > 0")
        }

        @JvmStatic
        fun scopedContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
            val combined = combineContexts(scope.currentContext(), context, true)
            val dispatcher = kotlinx.coroutines.Dispatchers.Default
            // Dispatchers.Default is added only when the merged context has no
            // ContinuationInterceptor, so a dispatcher already present is kept.
            return if (combined !== dispatcher && combined[ContinuationInterceptor] == null) combined.plus(dispatcher) else combined
        }

        @JvmStatic
        fun instantiateGlideModule(instance: String): GlideModule {
            // A missing class becomes an IllegalArgumentException with the lookup failure as its
            // cause.
            val clazz: Class<*> = try {
                Class.forName(instance)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            // An accessible no-argument constructor is required; each reflective failure,
            // including an exception thrown inside the constructor, is rethrown as a
            // RuntimeException.
            val module: Any? = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationError(clazz, e)
            }

            if (module !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        /** Posts [value] to [liveData]; its observers get it on the main thread. */
        @JvmStatic
        fun postToMain(liveData: androidx.lifecycle.MutableLiveData<Any?>, value: Any?) {
            liveData.postValue(value)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: BufferedReader): String {
            val result = StringWriter()
            // Copies 8192-char chunks until read returns -1; the reader is left open for the
            // caller.
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                result.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return result.toString()
        }

        @JvmStatic
        fun trimStackTrace(throwable: RuntimeException, className: String) {
            // Drops every frame up to and including the last one from className: frames [A, X, X,
            // B] with className X find index 2 and keep only [B]. With no match the index stays -1
            // and the trace is unchanged.
            val stackTrace = throwable.stackTrace
            val size = stackTrace.size
            var firstVerifierIndex = -1
            for (i in 0 until size) {
                if (className == stackTrace[i].className) {
                    firstVerifierIndex = i
                }
            }
            val trimmedStackTrace = Arrays.copyOfRange(stackTrace, firstVerifierIndex + 1, size)
            throwable.stackTrace = trimmedStackTrace
        }

        @JvmStatic
        fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing =
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)

        @JvmStatic
        fun throwUninitialized(propertyName: String): Nothing {
            val exception = LightweightException("lateinit property $propertyName has not been initialized", 7)
            trimStackTrace(exception, ClientUtils::class.java.name)
            throw exception
        }

        @JvmStatic
        fun resumeParentFrame(continuation: Continuation<*>, context: CoroutineContext, value: Any?): UndispatchedFrame? {
            var frame: UndispatchedFrame? = null
            // The search runs only when the continuation exposes caller frames and the context has
            // an UndispatchedKey element; otherwise null is returned and nothing is saved.
            if (continuation is CoroutineStackFrame && context[UndispatchedKey] != null) {
                var current: CoroutineStackFrame = continuation
                // Walks outward through callerFrame, stopping at the first UndispatchedFrame, at a
                // DispatchedFrame or at the end of the chain; the starting continuation is never
                // itself taken as the result. A found frame stores the context and value before
                // being returned.
                while (current !is DispatchedFrame) {
                    current = current.callerFrame ?: break
                    if (current is UndispatchedFrame) {
                        frame = current
                        break
                    }
                }
                frame?.saveContext(context, value)
                return frame
            }
            return frame
        }

        @JvmStatic
        fun areEqualOrSame(first: Any?, second: Any?): Boolean {
            // Identical references, including two nulls, are equal without calling equals.
            if (first !== second) {
                return first != null && first.equals(second)
            }
            return true
        }
    }

    /**
     * Subclasses implement these operations; each update method takes an expected and a new value
     * and returns a Boolean, and none of the companion helpers call them.
     */
    abstract fun updateListener(future: FutureHost, expected: ListenerNode, update: ListenerNode): Boolean

    abstract fun updateValue(future: FutureState, expected: Any?, update: Any?): Boolean

    abstract fun updateWaiter(future: FutureState, expected: WaiterNode, update: WaiterNode): Boolean

    abstract fun takeListener(future: FutureHost): ListenerNode

    abstract fun takeWaiter(future: FutureHost): WaiterNode

    abstract fun setNextWaiter(waiter: WaiterNode, next: WaiterNode)

    abstract fun setWaiterThread(waiter: WaiterNode, thread: Thread)
}
