/*
 * Bundles five unrelated callbacks behind one Function1, with kind choosing which body runs and
 * first, second and third holding that body's captured values, which are cast back to the types
 * the body expects. Kind 0 paints a menu dialog from theme colors, kind 1 edits a preferences
 * snapshot to record the current dictionary key within a 30-entry budget, kind 2 drives an SSH
 * connection from creation through authentication to a running tunnel, kind 3 formats the
 * specifier held in one regex match, and any other kind loads content into a WebView. The SSH path
 * moves connection.state forward only by compareAndSet, so when another state change happens
 * first, the later steps give up instead of overwriting it.
 */
package unnamed

import android.graphics.Color
import androidx.datastore.preferences.core.MutablePreferences
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.taldalio.service.SshVpnService
import java.io.Closeable
import java.io.InterruptedIOException
import java.util.HashSet
import java.util.IllegalFormatException
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.reflect.KClass

public class SwitchedAction(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds the kind 1 callback: key, lang and langLabels become first, second and third, and
     * invoke reads them back by those positions.
     */
    public constructor(store: DictionaryStore, key: String, lang: String, langLabels: PrefKey) :
        this(key, lang, langLabels, 1)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = first as MenuDialog
                val bindings = second as MenuDialogBinding
                val views = third as List<MenuActionItem>
                val systemBars = value as ThemeValues

                // All four colors are parsed before any view is touched, so a string
                // Color.parseColor rejects throws IllegalArgumentException while the dialog is
                // still unchanged.
                val backgroundColor = Color.parseColor(systemBars.get(ThemeKey.BACKGROUND) as String)
                val textColorPrimary = Color.parseColor(systemBars.get(ThemeKey.TEXT_COLOR) as String)
                val buttonBg = Color.parseColor(systemBars.get(ThemeKey.BUTTON_BACKGROUND) as String)
                val cardSurfaceVariant = Color.parseColor(systemBars.get(ThemeKey.CARD_SURFACE) as String)

                binding.card.setCardBackgroundColor(backgroundColor)
                bindings.title.setTextColor(textColorPrimary)
                Tints.setImageTint(bindings.icon, buttonBg)

                // Every action card gets the card surface color, the button color as its icon
                // tint, and the primary text color on both labels.
                views.forEach { action ->
                    val card = action.view
                    card.setCardBackgroundColor(cardSurfaceVariant)
                    Tints.setImageTint(card.binding.secondView as ImageView, buttonBg)
                    (card.binding.thirdView as TextView).setTextColor(textColorPrimary)
                    (card.binding.firstView as TextView).setTextColor(textColorPrimary)
                }

                // The footer card is styled exactly like the action cards.
                bindings.footerAction.let { card ->
                    card.setCardBackgroundColor(cardSurfaceVariant)
                    Tints.setImageTint(card.binding.secondView as ImageView, buttonBg)
                    (card.binding.thirdView as TextView).setTextColor(textColorPrimary)
                    (card.binding.firstView as TextView).setTextColor(textColorPrimary)
                }
                return Unit
            }
            1 -> {
                val key = first as String
                val lang = second as String
                val langLabels = third as PrefKey
                val ss = value as MutablePreferences
                val codeKey = DictionaryStore.CURRENT_KEY
                // When the stored current key already equals key, no new entry is counted; the
                // dictionary is cleared only if it is stored under a name other than lang, and key
                // is then added to the langLabels set.
                if (((ss.get(codeKey) ?: "") as String) == key) {
                    val dictionary = DictionaryStore.loadDictionary(ss, key)
                    if (dictionary != null && dictionary.name != lang) {
                        DictionaryStore.clearDictionary(ss, key)
                        // The stored set is copied into a new HashSet before adding, and a missing
                        // set starts empty.
                        val storedLangs = HashSet((ss.get(langLabels) ?: HashSet<String>()) as Collection<String>)
                        storedLangs.add(key)
                        ss.set(langLabels, storedLangs)
                    }
                } else {
                    val counterKey = DictionaryStore.COUNT_KEY
                    // count is the number of entries recorded so far; a missing counter reads as
                    // 0.
                    var count = (ss.get(counterKey) ?: 0L) as Long
                    // On reaching 30 entries, the lexicographically smallest stored entry is evicted first
                    if (count + 1L == 30L) {
                        val currentCount = (ss.get(counterKey) ?: 0L) as Long
                        var toRemove: String? = null
                        var sourceKey = ""
                        var sourceSet: Set<String> = HashSet()
                        for (entry in ss.asMap().entries) {
                            if (entry.value is Set<*>) {
                                val set = entry.value as Set<String>
                                for (item in set) {
                                    // An item replaces the candidate only when it is strictly
                                    // smaller, so among equal strings the first one met is kept;
                                    // sourceKey and sourceSet remember where it came from, so only
                                    // that set is rewritten.
                                    if (toRemove != null && toRemove.compareTo(item) <= 0) {
                                        continue
                                    }
                                    sourceKey = (entry.key as PrefKey).name
                                    toRemove = item
                                    sourceSet = set
                                }
                            }
                        }
                        val modifiedSet = HashSet<String?>(sourceSet)
                        modifiedSet.remove(toRemove)
                        ss.set(PrefKey(sourceKey), modifiedSet)
                        // Worked number: with a stored count of 29 the check hits 30, one entry is
                        // evicted and the counter drops to 28, then the write below stores 29
                        // again, so the counter stays at 29 once the new key is recorded.
                        count = currentCount - 1L
                        ss.set(counterKey, count)
                    }
                    val currentLangs = HashSet((ss.get(langLabels) ?: HashSet<String>()) as Collection<String>)
                    currentLangs.add(key)
                    ss.set(langLabels, currentLangs)
                    // The counter and the current key are written last, after key has joined
                    // langLabels; this kind returns null rather than Unit.
                    ss.set(counterKey, count + 1L)
                    ss.set(codeKey, key)
                }
                return null
            }
            2 -> {
                val connection = first as SshConnection
                val service = second as VpnSession
                // isActive is the session's active flag, read with get(); ms and serviceState are
                // the controller's current-session and status holders, which are compared and
                // updated only at the end.
                val isActive = service.active
                val sshManager = third as SshVpnService
                val state = value as SshConnection
                val ms = VpnController.currentSession
                val serviceState = VpnController.status
                val connectionState = connection.state

                var started = false
                // Moves the state from CREATED to STARTING; the loop repeats only while the state
                // still reads CREATED, and any other state ends it with started false.
                while (true) {
                    if (connectionState.compareAndSet(TunnelState.CREATED, TunnelState.STARTING)) {
                        // A reconnect that throws is logged and treated as not started.
                        started = runCatching { connection.reconnect() }.getOrElse { error ->
                            connection.logError(error)
                            false
                        }
                        break
                    }
                    if (connectionState.get() != TunnelState.CREATED) {
                        started = false
                        break
                    }
                }

                // When not started, nothing is posted and Unit is returned at the end.
                if (started) {
                    val status = connection.status
                    do {
                        // Authentication begins only if the state is still STARTING; a failed swap
                        // is retried while the state stays STARTING, and any other state drops to
                        // the error post below.
                        if (connectionState.compareAndSet(TunnelState.STARTING, TunnelState.AUTHENTICATING)) {
                            status.set(SshStatus.AUTHENTICATING)
                            var failure: Throwable? = null
                            val authenticated = try {
                                connection.connectSession()
                            } catch (error: Exception) {
                                // An exception caused by InterruptedIOException leaves the loop
                                // without logging or recording a failure, so only the generic
                                // error post below runs.
                                if (error.cause is InterruptedIOException) {
                                    break
                                }
                                connection.logError(error)
                                failure = error
                                false
                            }

                            if (authenticated) {
                                do {
                                    if (connectionState.compareAndSet(TunnelState.AUTHENTICATING, TunnelState.RUNNING)) {
                                        // A new daemon monitor thread is started and swapped into
                                        // channelRef, and the thread it replaces, if any, is
                                        // interrupted.
                                        val previous = connection.channelRef.getAndSet(
                                            thread(start = true, isDaemon = true, name = "SshConnection-Monitor", block = { ShutdownTask(connection, 4).invoke() })
                                        ) as Thread?
                                        previous?.interrupt()
                                        status.set(SshStatus.AUTHENTICATED)

                                        val retry = VpnController.retry
                                        val isActiveRef = service::isActive
                                        // Retries opening the tun interface every 2 s while the session stays active
                                        var tunnelReady = false
                                        while (true) {
                                            // Opening is tried only while the session is active;
                                            // retry.delay gets 2000 ms, and a false result ends
                                            // the retries with tunnelReady false, while success or
                                            // an inactive session ends the loop with tunnelReady
                                            // set to the current active flag.
                                            if (isActiveRef()) {
                                                val result = runCatching { sshManager.openTunInterface(service.tunConfig) }
                                                if (result.isFailure) {
                                                    if (!((retry.delay as Function1<Any?, Any?>).invoke(2000L) as Boolean)) {
                                                        tunnelReady = false
                                                        break
                                                    }
                                                    continue
                                                }
                                            }
                                            tunnelReady = isActiveRef()
                                            break
                                        }

                                        // Returns without a forwarder, without CONNECTED and
                                        // without posting an error when the tunnel did not open,
                                        // the session was deactivated, or another session has
                                        // become current.
                                        if (!tunnelReady || !isActive.get() || ms.get() !== service) {
                                            return Unit
                                        }

                                        val forwarder = connection.forwarderRef
                                        // Failures while setting up the SOCKS forwarder are logged
                                        // but do not stop the CONNECTED update below.
                                        runCatching {
                                            if (connectionState.get() != TunnelState.RUNNING) {
                                                return@runCatching
                                            }
                                            val tunnel = connection.sessionRef.get() as SshConnection2?
                                                ?: return@runCatching
                                            val config = connection.config.socksPort
                                            val session = tunnel.session
                                            val socksForwarder = SocksForwarder(session, config)
                                            (forwarder.getAndSet(socksForwarder) as Closeable?)?.close()
                                            // If the state left RUNNING meanwhile, the new
                                            // forwarder is taken back out with compareAndSet and
                                            // closed; the loop stops once the reference no longer
                                            // holds it, so a forwarder put there by another caller
                                            // is left open.
                                            if (connectionState.get() != TunnelState.RUNNING) {
                                                do {
                                                    if (forwarder.compareAndSet(socksForwarder, null)) {
                                                        socksForwarder.close()
                                                        break
                                                    }
                                                } while (forwarder.get() === socksForwarder)
                                            }
                                        }.exceptionOrNull()?.let { error ->
                                            connection.logError(error)
                                        }

                                        // CONNECTED is announced only if this service is still
                                        // active and still the controller's current session.
                                        if (isActive.get() && ms.get() === service) {
                                            serviceState.set(SshStatus.CONNECTED)
                                            VpnController.notifyStatus()
                                        }
                                        return Unit
                                    }
                                } while (connectionState.get() == TunnelState.AUTHENTICATING)
                                break
                            }

                            // The authentication-failed status is shown only for failures that
                            // SshConnection.isAuthFailure recognizes, and only when the connection
                            // was not stopped; other failures just leave the loop.
                            if (connectionState.get() != TunnelState.STOPPED && SshConnection.isAuthFailure(failure)) {
                                val spec = SshStatus.ERROR
                                var text = Strings.current().entries["LBL_AUTHENTICATION_FAILED_TEXT"]
                                if (text == null) {
                                    text = LocalizedText(
                                        "LBL_AUTHENTICATION_FAILED_TEXT",
                                        "Nao foi possivel autenticar com servidor. Por favor, verifique seu nome de usuario e senha.",
                                        null
                                    )
                                }
                                val textType: KClass<*> = String::class
                                val message: String = if (textType == String::class) {
                                    text.text as String
                                } else {
                                    if (textType != CharSequence::class) {
                                        throw IllegalArgumentException("Type ${String::class} not supported")
                                    }
                                    text.asCharSequence() as String
                                }
                                status.set(StatusInfo(ConnectionState.AuthFailed, spec.icon, message, spec.style))
                            }
                            break
                        }
                    } while (connectionState.get() == TunnelState.STARTING)

                    // Every path that reaches here after a successful start posts ERROR to the
                    // controller status, but only while the service is still active.
                    if (isActive.get()) {
                        serviceState.post(SshStatus.ERROR)
                        VpnController.notifyStatus()
                    }
                    return Unit
                }
                return Unit
            }
            3 -> {
                val formatString = first as IntBox
                val currentIndex = second as IntBox
                val args = third as Array<Any?>
                // first holds the next sequential argument index and second the index last used,
                // both in IntBox so they carry over between the matches of one format string;
                // token is the matched specifier text.
                val token = (value as MatchResult).value

                // Resolves one format specifier against the arguments, tracking the next and the last used index
                var result = ""
                if (token == "%n") {
                    result = System.lineSeparator()
                } else if (token == "%%") {
                    result = "%"
                } else {
                    // When argumentIndex captures a number N, the argument at N - 1 is used (N = 2
                    // gives args[1]); a token containing '<' reuses the last used index; any other
                    // token takes the next sequential index.
                    val formatOption = FormatPatterns.argumentIndex
                    val requiresIndex = formatOption.containsMatchIn(token)
                    var indexToUse = formatString.value
                    val lastIndex = currentIndex.value
                    var requestedIndex: Int? = null
                    val indexText = formatOption.find(token)?.groupValues?.getOrNull(1)
                    if (indexText != null) {
                        requestedIndex = indexText.toIntOrNull()
                    }
                    if (requestedIndex != null) {
                        indexToUse = requestedIndex - 1
                    } else if (token.contains('<')) {
                        indexToUse = lastIndex
                    }
                    // Only plain specifiers advance the sequential counter: for two plain tokens
                    // starting at index 0, the first uses args[0] and sets the counter to 1, and
                    // the second uses args[1] and sets it to 2.
                    if (indexToUse >= 0 && !token.contains('<') && !requiresIndex) {
                        formatString.value = indexToUse + 1
                    }
                    // A negative index, such as N = 0, leaves both counters unchanged and yields
                    // an empty result, because getOrNull finds nothing.
                    if (indexToUse >= 0) {
                        currentIndex.value = indexToUse
                    }
                    // A missing or null argument leaves the result empty rather than echoing the
                    // token.
                    val argToFormat = args.getOrNull(indexToUse)
                    if (argToFormat != null) {
                        result = try {
                            // With an explicit index the whole args array is passed so that the
                            // token's own index picks the argument; otherwise only the selected
                            // argument is passed, and '<' is removed because a lone argument has
                            // no previous one to refer to.
                            String.format(
                                Locale.getDefault(),
                                token.replace("<", ""),
                                *(if (requestedIndex != null) args else arrayOf<Any?>(argToFormat))
                            )
                        } catch (e: IllegalFormatException) {
                            // A specifier that the formatter rejects falls back to the argument's
                            // toString().
                            argToFormat.toString()
                        }
                    }
                }
                return result
            }
            else -> {
                val contentProvider = first as Function0<*>
                val state = second as IntBox
                val webView = third as WebView
                val systemBars = value as ThemeValues

                // The provider's text is trimmed, and a null value or the literal text "null" in
                // any letter case becomes empty.
                val content = contentProvider.invoke() as String?
                val externalContent = (content ?: "").trim()
                var safeContent = ""
                if (!externalContent.equals("null", ignoreCase = true)) {
                    safeContent = externalContent
                }

                // The content hash is kept in state, so the WebView reloads only when the hash
                // differs from the last one loaded; the same content arriving again does nothing.
                val contentHash = safeContent.hashCode()
                if (state.value != contentHash) {
                    state.value = contentHash
                    when {
                        // Empty content hides the view, stops any load in progress and loads
                        // about:blank; any other content makes the view visible and goes to
                        // ClientUtils.loadUrlOrHtml.
                        safeContent.length == 0 -> {
                            webView.visibility = View.GONE
                            webView.stopLoading()
                            webView.loadUrl("about:blank")
                        }
                        else -> {
                            webView.visibility = View.VISIBLE
                            ClientUtils.loadUrlOrHtml(webView, safeContent)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
