package unnamed


import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.quatanix.DtApplication
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import vpn.mz.app.br.R
import androidx.datastore.core.CorruptionException

/**
 * Runs one of several small behaviours picked by caseId. state holds that case's captured object
 * and is cast to the type the case expects, so a mismatched pair fails with ClassCastException on
 * the first invoke.
 */
@OptIn(KoinInternalApi::class)
class SwitchingFunction(val caseId: Int, val state: Any?) : Function1<Any?, Any?> {

    /**
     * Binds case 23, with options as the defaults that each later invoke argument is merged over.
     */
    constructor(merger: ItemMapper, options: OptionSet) : this(23, options)

    /**
     * Binds case 17, which completes result with null when invoked.
     */
    constructor(result: PendingResult, callback: ResultCallback) : this(17, result)


    override fun invoke(o: Any?): Any? {
        val b = state
        return when (caseId) {
            // Prints the collection itself as a placeholder so that a collection containing itself
            // does not recurse forever while being turned into a string.
            0 -> if (o === b) "(this Collection)" else o.toString()
            1 -> {
                // Expands the payload placeholders for the matched token
                val target = b as PayloadTarget
                val port: Int = target.port

                val host = target.host

                val match = o as MatchResult

                // Matching is case-insensitive, so "[HOST]" and "[host]" both expand. Unknown
                // tokens come back as they were, which leaves them unchanged in the payload. The
                // "\\r" and "\\n" entries turn the two-character escape text into real CR and LF.
                when (match.value.lowercase()) {
                    "[host]" -> host
                    "[cr]"   -> "\r"
                    "[lf]"   -> "\n"
                    "[crlf]" -> "\r\n"
                    "[lfcr]" -> "\n\r"
                    "[port]" -> port.toString()
                    "[ssh]", "[host_port]" -> "$host:$port"
                    "[ua]"   -> target.userAgent
                    "\\r"    -> "\r"
                    "\\n"    -> "\n"
                    else -> match.value
                }
            }
            2 -> {
                val relay = b as MessageRelay
                val message = (o as String)
                relay.listener.onMessage(message)
                Unit
            }
            3 -> {
                val result = (b as ByteProcessor).process(o as ByteArray)
                result
            }
            4 -> {
                val scope = b as Scope
                return (scope.get<Any?>(SwitchController::class, null) as SwitchController).setEnabled(o as Boolean)
            }

            5 -> {
                val source = b as OptionSource
                val options = o as OptionSet
                OptionBinding(0, source, options)
            }

            6 -> {

                val binding = b as StatusCardBinding
                val values = o as ThemeValues

                // All four colour keys must be present as strings. A missing key makes the String
                // cast throw before any view is touched.
                val backgroundColor : Int = Color.parseColor((values.get(ThemeKey.BACKGROUND_COLOR) as String))
                val textColor : Int = Color.parseColor((values.get(ThemeKey.TEXT_COLOR) as String))
                val accentColor : Int = Color.parseColor((values.get(ThemeKey.ACCENT_COLOR) as String))
                val borderColor : Int = Color.parseColor((values.get(ThemeKey.BORDER_COLOR) as String))
                val rawWidth = values.get(ThemeKey.BORDER_WIDTH)

                // Accepts numbers or numeric text. For example, 2 gives 2.0f and "1.5" gives 1.5f,
                // while "abc", null or any other type gives 0.0f, which means no border.
                val borderWidth : Float = when (val width = rawWidth) {
                    is Number -> width.toFloat()
                    is String -> width.toFloatOrNull() ?: 0.0f
                    else -> 0.0f
                }

                val card: CardView = binding.card
                val secondaryText: TextView = binding.secondaryText
                val primaryText: TextView = binding.primaryText

                card.setCardBackgroundColor(backgroundColor)
                binding.titleText.setTextColor(textColor)
                binding.subtitleText.setTextColor(textColor)
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(accentColor)
                primaryText.setTextColor(textColor)
                secondaryText.setTextColor(textColor)

                ViewStyler.applyTint(binding.icon, accentColor); ViewStyler.applyBorderColor(primaryText, borderColor); ViewStyler.applyBorderColor(secondaryText, borderColor)
                ViewStyler.applyBorderWidth(primaryText, borderWidth); ViewStyler.applyBorderWidth(secondaryText, borderWidth)

                Unit
            }

            7 -> {
                val handler = b as DnsttErrorHandler
                // An exception without a message falls back to the localized start-failure label,
                // or to the built-in text when that label is absent.
                var message = (o as Throwable).message

                if (message == null) {
                    val entry = Strings.current().entries["LBL_DNSTT_START_FAILED"] as LocalizedText?
                        ?: LocalizedText("LBL_DNSTT_START_FAILED", "Falha ao iniciar o DNSTT", null)
                    message = entry.text as String
                }
                handler.showError(message)
                Unit

            }

            8 -> {
                CloseUtils.release(b as SessionResource, o as SessionEvent)
                Unit
            }
            9 -> {
                val fragment = b as AssistantFragment

                // The dialog is filled only while the fragment check passes, a context is
                // available and the dialog exists. Otherwise nothing happens.
                if (fragment.o()) {

                    val context  : Context? = fragment.f()

                    if(context != null){

                        val dialog = fragment.assistantDialog as AlertDialogHolder?

                        if(dialog != null){


                            // The "{app_name}" placeholder in the message is replaced with this
                            // app's name resource.
                            val messageEntry = Strings.format(StringKeys.ASSISTANT_MESSAGE, Collections.singletonMap("{app_name}", context.getString(R.string.app_name)))

                            val message = messageEntry.value as String

                            val titleEntry = Strings.current().entries["LBL_ASSISTANT_TITLE"] as LocalizedText?
                                ?: LocalizedText("LBL_ASSISTANT_TITLE", "ATIVAR ASSISTENTE", null)
                            val title = titleEntry.text as CharSequence

                            dialog.setTitle(title)

                            dialog.setBodyText(message)

                            val buttonEntry = Strings.current().entries["LBL_ASSISTANT_BUTTON"] as LocalizedText?
                                ?: LocalizedText("LBL_ASSISTANT_BUTTON", "<b>ABRIR CONFIGURACOES</b>", null)
                            val buttonText = buttonEntry.text as CharSequence

                            dialog.setButtonText(buttonText)
                            dialog.setOnActionClick(FragmentActionListener(fragment, 3))
                        }


                    }

                }

                Unit

            }

            10 -> {
                val result = StreamProcessor.process(b as StreamProcessor, o as ByteArray)
                result
            }

            11->{

                val serializer = b as zj2

                // Corrupt session data is logged and replaced by a fresh default value instead of
                // failing the read.
                android.util.Log.w("FirebaseSessions", "CorruptionException in session data DataStore", o as CorruptionException)

                yj2(serializer.a.a(null), null, null)

             }

            12 -> {
                val parser = b as HostPortParser
                val input = (o as String)
                val host = xt.E(
                    parser.hostPattern.f(input)
                ) as String

                val defaultPort = parser.defaultPort
                val entryPattern = parser.entryPattern
                val portPattern = parser.portPattern
                val prefix = parser.prefix
                AtomicInteger(-1)
                // A leading prefix is stripped before the input is split into entries, so it is
                // not taken for an entry.
                val hasPrefix: Boolean = input.startsWith(prefix, false)
                val entries =
                    entryPattern.f(if (hasPrefix) input.removePrefix(prefix) else input)
                val ports : ArrayList<Int> = ArrayList<Int>()
                for (entry in (entries as Iterable<String>)) {
                    val portParts = xt.C(
                        portPattern.f(entry), 1
                    )
                    val parsedPorts : ArrayList<Int> = ArrayList<Int>()
                    for (part in (portParts as Iterable<String>)) {
                        // Non-numeric port text is skipped silently.
                        val port = part.toIntOrNull()
                        if (port != null) {
                            parsedPorts.add(port)
                        }
                    }
                    eu.A(parsedPorts, ports)
                }
                val portList : List<Int>
                // When no entry yields a valid port, the parser's default port becomes the only
                // choice.
                if (ports.isEmpty()) {
                    portList = Collections.singletonList(defaultPort)
                } else {
                    portList = ports
                }
                val selection = PortSelection(1, portList)
                val hostValue = HostValue(host, 4)

                HostPortSpec(selection, hostValue, 1)

            }

            13->{
                val application = b as DtApplication
                val module = o as Module
                val scopeQualifier = StringQualifier("_root_")

                val definition = InstanceDefinition(2, application)

                val beanDefinition = BeanDefinition(scopeQualifier, Application::class, null, definition, Kind.Singleton)

                val factory = SingleInstanceFactory(beanDefinition)

                module.indexPrimaryType(factory)

                val contextClass = Context::class

                beanDefinition.secondaryTypes += contextClass

                val mappingKey : String = StringBuilder(contextClass.getFullName()).append(':').append("").append(':').append(scopeQualifier).toString()

                module.mappings.put(mappingKey, factory)

                Unit
            }

            14 ->{
                val status = b as ConnectionState
                val label = o as MainDashboardState
                val key = status.labelKey()
                val entry = Strings.get(key)
                val text = entry.value as String
                val ordinal = status.ordinal
                // Ordinal 0 is shown green, ordinal 1 red, and every other status yellow.
                label.copy(text, if (ordinal != 0) (if (ordinal != 1) Color.YELLOW else Color.RED) else Color.GREEN)

            }
            15->{
                val monitor = b as ConnectionMonitor

                // The pending timer is cancelled first so it cannot fire while the watch is being
                // restarted.
                monitor.pendingTimer.cancel()
                val connectedState = monitor.connectedState

                // Restarts the watch if the app is connected or was already watching. The new
                // observer and a timeout posted after 3000 ms race each other.
                if (connectedState.d() == true || monitor.isWatching) {
                    monitor.stopWatching()
                    monitor.isWatching = true
                    monitor.progressIndicator.show()
                    val timeout = TimeoutRunnable(11, monitor)
                    monitor.timeoutRunnable = timeout
                    val observer = StateObserver(monitor, timeout)
                    monitor.stateObserver = observer

                    connectedState.e(monitor.lifecycleOwner, observer)
                    monitor.handler.postDelayed(timeout, 3000L)
                }

                Unit

            }

            16->{
                val lookup = b as IndexedLookup
                val index = o as Int?

                lookup.lookup(index)
            }

            17 ->{
                val result = b as PendingResult

                result.complete(null)

                Unit
            }

            18 ->{

                val l    = b as l22
                val i    = o as Int

                l.e[i].toString() + ": " + l.j(i).b()
            }

            19->{
                (b as JobSlot).job = o as JobHandle
                Unit
            }

            20->{
                val container = b as WebViewContainer
                val view = o as WebView
                // The container is notified before teardown, while the view is still usable.
                container.onRelease.invoke(view)
                view.stopLoading()
                // Fresh default clients replace the app's handlers so no late callback reaches
                // them during teardown. destroy() must stay last because the view cannot be used
                // after it.
                view.webChromeClient = WebChromeClient()
                view.webViewClient = WebViewClient()
                view.loadUrl("about:blank")
                view.clearHistory()
                view.removeAllViews()
                view.destroy()
                Unit
            }

            21->{
                val provider = b as ValueProvider
                provider.provide()
            }

            22 ->{
                val receiver = b as LineReceiver
                val line = o as String

                receiver.receive(line)

                Unit

            }


            23 ->{
                val defaults = b as OptionSet
                val overrides = o as OptionSet
                // Overrides win field by field. With defaults (a, b, c, d) and overrides (null, x,
                // null, y), the result is (a, x, c, y).
                val mode = overrides.mode ?: defaults.mode
                val name = overrides.name ?: defaults.name
                val value = overrides.value ?: defaults.value
                val description = overrides.description ?: defaults.description
                OptionSet(mode, name, value, description, null)
            }


            24->{
                val context = b as Context
                val store = o as LocaleStore
                LocaleStore.cache
                store.load(context, "")
                Unit
            }

            else -> {
                val countDownLatch = b as CountDownLatch
                val thread = o as Thread

                var released: Boolean
                val watchdogState = XrayController.state
                try {
                    // Waits at most 10 seconds. An interruption or any other throwable counts as
                    // not released.
                    released = countDownLatch.await(10L, TimeUnit.SECONDS)
                } catch (th: Throwable) {
                    released = false
                }

                val pendingLatch = XrayController.pendingLatch

                // Clear the pending latch unless another one has replaced it
                while (!pendingLatch.compareAndSet(countDownLatch, null) && pendingLatch.get() === countDownLatch) {
                }

                // The watchdog task is scheduled only if the latch was released and the same
                // thread is still being watched. In every other case only the counter advances.
                if (released && watchdogState.watchedThread.get() === thread) {
                    val watchdog = XrayController
                    if (XrayController.schedule(WatchdogTask(thread, 0))) {
                        if (watchdog.isImmediate()) {
                            Dispatcher.dispatch(ServiceTask(8))
                        } else {
                            watchdogState.counter.updateAndGet(StateReset(1))
                        }
                    }
                } else {
                    watchdogState.counter.updateAndGet(StateReset(1))
                }
                Unit
            }

        }


    }

}
