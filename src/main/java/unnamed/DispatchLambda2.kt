/*
 * Turns a single captured class into many one-argument callbacks, with the selector choosing which
 * branch of invoke runs and the two stored arguments supplying that branch's collaborators. The
 * branches resolve host addresses into one-element lists, insert entities through DAO handlers on
 * an SQLiteConnection, and run workspec UPDATE statements. Others fill alert dialogs from the
 * current string table, theme a WebView screen from attributes, and forward or filter events. Some
 * branches share mutable state with the caller through Ref holders: the caller keeps the holder
 * and sees each write across calls. Every branch casts its arguments without checks, so a selector
 * paired with the wrong argument types fails with ClassCastException when invoked.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quatanix.presentation.ui.WebViewActivity
import java.io.Closeable
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import androidx.sqlite.SQLiteConnection
import unnamed.Strings.Table
import androidx.fragment.app.DialogFragment

/**
 * One-argument callback whose behaviour is picked by [selector]; [firstArg] and [secondArg]
 * carry the values captured for that behaviour.
 */
class DispatchLambda2(
    val selector: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {
    /**
     * Side-effect branches return Unit, while others return a value the caller consumes: an
     * address list, a Boolean, a Long, a copied state, a changed-row count or a CompositeSource.
     * The else branch may also return null.
     */
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            0 -> {
                // Resolves through the interceptor's connector with the configured host and the
                // requested hostname, and wraps the single resulting address in a one-element
                // list.
                val interceptor = firstArg as BhttpInterceptor
                val config = secondArg as HostConfig
                val hostname = input as String
                listOf(
                    interceptor.connector.resolve(config.host, hostname).address,
                )
            }
            1 -> {
                // Hands the connection and entity to the DAO's handler insert; the same pattern
                // repeats for each DAO-backed selector below.
                val dao = firstArg as RecordDao
                val entity = secondArg as RecordEntity
                val connection = input as SQLiteConnection
                dao.handler.insert(connection, entity)
                Unit
            }
            2 -> {
                val dialog = firstArg as AlertDialogHolder
                val fragment = secondArg as LoadingDialogFragment
                val attributes = input as Attributes
                // An empty LATEST_VERSION skips the comparison and falls straight through to
                // dismiss.
                val latestVersion = attributes.get(AttrKey.LATEST_VERSION) as String

                if (latestVersion.length != 0) {
                    // "5.0.0" is the running version; parts are compared in order, a missing part counts as 0.
                    val currentParts = CommonUtil.parseVersion("5.0.0")
                    val latestParts = CommonUtil.parseVersion(latestVersion)
                    // Loops over the longer part list so a shorter version is padded with zeros;
                    // with parts [5,0,0] and [5,1], index 0 matches and index 1 has 0 < 1, so the
                    // dialog is shown.
                    val max = Math.max(currentParts.size, latestParts.size)
                    var i = 0
                    while (i < max) {
                        val currentPart = (currentParts.getOrElse(i) { 0 } as Number).toInt()
                        val latestPart = (latestParts.getOrElse(i) { 0 } as Number).toInt()
                        // Equal parts defer the decision to the next index; if every part matches,
                        // the loop ends and the dialog is dismissed.
                        if (currentPart == latestPart) {
                            i++
                            continue
                        }
                        // Only a newer latest version shows the dialog; an older one, such as
                        // parts [4,9] against [5,0,0], hits the break at the first differing part
                        // and leads to dismiss.
                        if (currentPart < latestPart) {
                            // Each label is looked up in the current string table by key, and the
                            // inline LocalizedText is used only when that key is absent.
                            val titleEntry = Strings.current().entries["LBL_APP_DEPRECATED_TITLE"] as LocalizedText?
                                ?: LocalizedText("LBL_APP_DEPRECATED_TITLE", "Aplicativo desatualizado", null)
                            dialog.setTitle(titleEntry.asCharSequence() as CharSequence)
                            // The two format arguments fill the %1$s and %2$s slots with the
                            // running version and the advertised version, in that order.
                            val messageEntry = (
                                Strings.current().entries["LBL_APP_DEPRECATED_MESSAGE"] as LocalizedText?
                                    ?: LocalizedText(
                                        "LBL_APP_DEPRECATED_MESSAGE",
                                        "A versao atual (%1\$s) esta desatualizada. Nova versao disponivel: %2\$s",
                                        null,
                                    )
                                ).format("5.0.0", latestVersion)
                            dialog.setMessage(messageEntry.asCharSequence() as CharSequence)
                            // The download button and its listener are set only for a non-empty
                            // update URL; otherwise the dialog is shown with only its title and
                            // message set here.
                            val updateUrl = attributes.get(AttrKey.UPDATE_URL) as String

                            if (updateUrl.length > 0) {
                                val downloadEntry = Strings.current().entries["LBL_APP_DEPRECATED_DOWNLOAD"] as LocalizedText?
                                    ?: LocalizedText("LBL_APP_DEPRECATED_DOWNLOAD", "Baixar", null)
                                dialog.setButtonText(downloadEntry.asCharSequence() as CharSequence)
                                dialog.setClickListener(
                                    DialogClickListener(
                                        1,
                                        fragment,
                                        updateUrl,
                                    ),
                                )
                            }
                            dialog.show()
                            // Returns from invoke itself, so the dismiss call after the loop is
                            // never reached once the dialog is shown.
                            return Unit
                        }
                        break
                    }
                }
                dialog.dismiss()
                Unit
            }
            3 -> {
                // The shared flag gates the whole branch: while it is false, incoming events are
                // ignored.
                val flag = firstArg as Ref.BooleanRef
                val dialog = secondArg as AlertDialogHolder
                val event = input as ShowEvent
                if (flag.element) {
                    // Nothing is shown when the event carries no dialog_error extra, even with the
                    // flag set.
                    val error = event.getExtra("dialog_error") as ErrorInfo?

                    if (error != null) {
                        dialog.setTitle(error.title)
                        dialog.setMessage(error.message)
                        dialog.show()
                    }
                }
                Unit
            }
            4 -> {
                val dialog = firstArg as Dialog
                val fragment = secondArg as LoggerDialogFragment
                val event = input as ShowEvent
                // Marking the event consumed before showing ensures a repeated delivery of the
                // same ShowLogger event does not reopen the dialog or refresh the logs again.
                if ((event.kind == UiAction.ShowLogger) && !event.consumed) {
                    event.consumed = true
                    dialog.show()
                    fragment.updateLogs()
                }
                Unit
            }
            5 -> {
                val flag = firstArg as Ref.BooleanRef
                val host = secondArg as DialogFragment
                val event = input as ShowEvent
                if (flag.element) {
                    // Same gating as selector 3, but it reads the dialog_notification extra and
                    // works on the host fragment's current dialog.
                    val notification = event.getExtra("dialog_notification") as NotificationInfo?

                    if (notification != null) {
                        val title = notification.title
                        val message = notification.message
                        val imageUrl = notification.imageUrl
                        (host.dialog as AlertDialogHolder?)?.setTitle(title)
                        (host.dialog as AlertDialogHolder?)?.setMessage(message)

                        // host.dialog is read afresh on each access; while it is null, the title,
                        // message, image and show steps are all skipped without error.
                        val imageDialog = host.dialog as AlertDialogHolder?
                        if (imageDialog != null) {
                            val image = imageDialog.image
                            val imageView: View = image.imageView as ImageView
                            // A blank URL after trimming hides the image instead of loading it.
                            val trimmedUrl = imageUrl.trim().toString()
                            if (!trimmedUrl.isNullOrBlank()) {
                                image.imageUrl = trimmedUrl
                                // The retry counter is reset before each new load so attempts from
                                // an earlier URL do not carry over.
                                image.retryCount = 0
                                // Converts 96 density-independent units to pixels; at density 2.0
                                // this gives 192 px, written back through layoutParams so the view
                                // re-lays out.
                                val height = (96.0f * imageView.resources.displayMetrics.density).roundToInt()
                                val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                                layoutParams.height = height
                                imageView.layoutParams = layoutParams
                                imageView.visibility = View.VISIBLE
                                image.load(trimmedUrl)
                            } else {
                                image.hide()
                            }
                        }
                        (host.dialog as AlertDialogHolder?)?.show()
                    }
                }
                Unit
            }
            6 -> {
                val dialog = firstArg as AlertDialogHolder
                val host = secondArg as ResetConfirmFragment
                val stringTable = input as Table
                // Title, message and button text follow the same lookup-then-fallback pattern as
                // selector 2.
                val titleEntry = Strings.current().entries["LBL_VPN_PERMISSION_DENIED"] as LocalizedText?
                    ?: LocalizedText("LBL_VPN_PERMISSION_DENIED", "ERRO AO ESTABELECER CONEXAO VPN", null)
                dialog.setTitle(titleEntry.asCharSequence() as CharSequence)
                val messageEntry = Strings.current().entries["LBL_VPN_PERMISSION_DENIED_TEXT"] as LocalizedText?
                    ?: LocalizedText(
                        "LBL_VPN_PERMISSION_DENIED_TEXT",
                        "Desculpe, nao foi possivel estabelecer a conexao VPN. Isso pode ter ocorrido porque voce optou por nao adicionar um perfil de VPN, negou o acesso ao servico VPN ou tem um aplicativo que esta usando o VPN sempre ativo. Verifique suas configuracoes de VPN e verifique se nao ha outros aplicativos que estejam usando o VPN para garantir que a conexao VPN possa ser estabelecida corretamente.",
                        null,
                    )
                dialog.setMessage(messageEntry.asCharSequence() as CharSequence)
                val buttonEntry = Strings.current().entries["LBL_VPN_PERMISSION_DENIED_BTN"] as LocalizedText?
                    ?: LocalizedText("LBL_VPN_PERMISSION_DENIED_BTN", "ABRIR CONFIGURACOES DE VPN", null)
                dialog.setButtonText(buttonEntry.asCharSequence() as CharSequence)
                // The button's action is delegated to ClickHandler with the host fragment and code
                // 4.
                dialog.setClickListener(
                    ClickHandler(host, 4),
                )
                Unit
            }
            7 -> {
                val reader = firstArg as PreferenceReader
                val key = secondArg as String
                val snapshot = input as PreferenceSnapshot
                // The boolean read for the given key becomes the callback's result.
                reader.read(snapshot, key) as Boolean
            }
            8 -> {
                val scheduler = firstArg as TimeoutScheduler
                val task = secondArg as TimeoutTask
                val error = input as Throwable
                // Removes the pending timeout task from the scheduler's handler so it will not
                // fire after the error arrives.
                scheduler.handler.removeCallbacks(task)
                Unit
            }
            9 -> {
                val networkName = firstArg as String
                val localIpAddress = secondArg as String
                (input as MainDashboardState).copy(networkName = networkName, localIpAddress = localIpAddress)
            }
            10 -> {
                val task: CancelableTask = firstArg as ChildTask
                val sink = secondArg as ResultSink
                val result = input as TaskResult
                // Cancels the child task before delivering the result to the sink.
                task.cancel(null)
                sink.deliver(result)
                Unit
            }
            11 -> {
                val dao = firstArg as EntryDao
                val entity = secondArg as EntryEntity
                val connection = input as SQLiteConnection
                dao.handler.insert(connection, entity)
                Unit
            }
            12 -> {
                val flagProvider = firstArg as Function0<*>
                val mapper = secondArg as Function1<Any?, Any?>
                val key = input as String
                // While the provider reports true, the mapper is never called and the result is
                // -1L; otherwise the mapper's numeric result is widened to Long.
                if (flagProvider.invoke() as Boolean) -1L else (mapper.invoke(key) as Number).toLong()
            }
            13 -> {
                val owner = firstArg as LifecycleOwner
                val action = secondArg as Function1<Any?, Any?>
                // Forwards the input only while the owner is not DESTROYED, so late callbacks
                // after destruction are dropped.
                if ((owner.lifecycle as Lifecycle).currentState != Lifecycle.State.DESTROYED) {
                    action.invoke(input)
                }
                Unit
            }
            14 -> {
                val dao = firstArg as ItemDao
                val entity = secondArg as ItemEntity
                val connection = input as SQLiteConnection
                dao.handler.insert(connection, entity)
                Unit
            }
            15 -> {
                val list = firstArg as List<*>
                val mapper = secondArg as ItemMapper
                val context = input as OptionSet
                // Wraps the captured list and a SwitchingFunction over the mapper and incoming
                // options into one CompositeSource.
                CompositeSource(
                    ListSource(1, list),
                    SwitchingFunction(mapper, context),
                    1,
                )
            }
            16 -> {
                val activity = firstArg as WebViewActivity
                val savedState = secondArg as Bundle?
                val attributes = input as Attributes
                val binding = activity.binding
                // Color.parseColor throws IllegalArgumentException on an unparseable value, so a
                // bad BACKGROUND_COLOR, TEXT_COLOR or ICON_COLOR attribute aborts the rest of this
                // branch.
                val color = Color.parseColor(attributes.get(AttrKey.BACKGROUND_COLOR) as String)
                (binding.root as LinearLayout).setBackgroundColor(color)
                (binding.thirdView as WebView).setBackgroundColor(color)
                (binding.firstView as View).setBackgroundColor(color)
                val toolbar = binding.secondView as Toolbar
                toolbar.setTitleTextColor(Color.parseColor(attributes.get(AttrKey.TEXT_COLOR) as String))
                toolbar.navigationIcon?.setTint(Color.parseColor(attributes.get(AttrKey.ICON_COLOR) as String))
                // Luminance of at least 0.5 counts as a light background: white (1.0) takes the
                // light bar style with dark icons, and black (0.0) takes the dark style.
                val isLight = ColorUtils.calculateLuminance(color) >= .5
                val barStyle =
                    if (isLight) {
                        SystemBarStyle.light(color, color)
                    } else {
                        SystemBarStyle.dark(color)
                    }
                // Enables edge-to-edge with the chosen style for both status and navigation bars.
                // The insets controller then sets the bar icon appearance explicitly to match the
                // same light/dark decision.
                activity.enableEdgeToEdge(barStyle, barStyle)
                val window: Window = activity.window
                val decorView = activity.window.decorView
                val insetsController = WindowInsetsControllerCompat(window, decorView)
                insetsController.isAppearanceLightStatusBars = isLight
                insetsController.isAppearanceLightNavigationBars = isLight
                // Stores the applied color on the activity; the theming above runs on every
                // attributes update, unlike the content load below.
                activity.backgroundColor = color

                // The one-time guard means later attribute updates only re-theme the screen and
                // never reload the page.
                if (!activity.contentInitialized) {
                    activity.contentInitialized = true
                    val webView = activity.binding.thirdView as WebView
                    val stringExtra = activity.intent.getStringExtra("URL")
                    val defaultUrl = attributes.get(AttrKey.DEFAULT_URL) as String
                    val finish = activity::finish
                    // Content is loaded only when there is no saved state. The guard flag is set
                    // even when state exists, so no later update will load content either.
                    if (savedState == null) {
                        // Precedence is the intent's URL extra, then DEFAULT_URL; with both empty
                        // after trimming, the activity finishes instead of showing a blank page.
                        val url = (stringExtra ?: "").trim().toString()

                        if (url.length > 0) {
                            webView.loadUrl(url)
                        } else {
                            val fallback = defaultUrl.trim().toString()

                            if (fallback.length == 0) {
                                finish()
                            } else {
                                ClientUtils.loadUrlOrHtml(webView, fallback)
                            }
                        }
                    }
                }
                Unit
            }
            17 -> {
                val view = firstArg as WebView
                val q = secondArg as Ref.ObjectRef<Any?>
                val km = input as MainDashboardState
                // Compares each field of the previous state held in the shared ref with the new
                // state. It emits one WebView event per changed field. On the first call the ref
                // holds null, so every non-null field counts as changed.
                val s1 = (q.element as MainDashboardState?)?.localIpAddress
                val s2 = km.localIpAddress

                if (s1 != s2) {
                    MapUtil.emitEvent(view, "dtLocalIpListener", "DtLocalIpEvent", s2)
                }
                val s3 = (q.element as MainDashboardState?)?.networkName
                val s4 = km.networkName

                if (s3 != s4) {
                    MapUtil.emitEvent(view, "dtNetworkNameListener", "DtNetworkNameEvent", s4)
                }
                val s5 = (q.element as MainDashboardState?)?.pingResult
                val s6 = km.pingResult

                if (s5 != s6) {
                    MapUtil.emitEvent(view, "dtPingResultListener", "DtPingResultEvent", s6)
                }
                // The boolean is compared as a string so a null previous state still differs from
                // "true" or "false".
                val s7 = (q.element as MainDashboardState?)?.isCheckingAppUpdate?.toString()
                val s8 = km.isCheckingAppUpdate.toString()

                if (s7 != s8) {
                    MapUtil.emitEvent(view, "dtCheckingAppUpdateListener", "DtCheckingAppUpdateEvent", s8)
                }
                // The new state is stored only after all comparisons, so the next call diffs
                // against this one.
                q.element = km
                Unit
            }
            18 -> {
                val dao = firstArg as RowDao
                val entity = secondArg as RowEntity
                val connection = input as SQLiteConnection
                dao.handler.insert(connection, entity)
                Unit
            }
            19 -> {
                val state = firstArg as androidx.work.WorkInfo.State
                val id = secondArg as String
                val connection = input as SQLiteConnection
                // The WorkInfo state is stored as its integer form from
                // WorkTypeConverters.stateToInt, bound to the first placeholder, with the work id
                // bound to the second.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindLong(1, androidx.work.impl.model.WorkTypeConverters.stateToInt(state).toLong())
                    statement.bindText(2, id)
                    statement.step()
                    // The branch's result is whatever getTotalChangedRows reports for this
                    // connection after the step.
                    CommonUtil.getTotalChangedRows(connection)
                } finally {
                    // The finally block closes the statement whether binding, stepping or the row
                    // count throws.
                    statement.close()
                }
            }
            20 -> {
                val data = firstArg as androidx.work.Data
                val id = secondArg as String
                val statement = (input as SQLiteConnection).prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The work output Data is serialized to bytes and stored as a blob; the id
                    // binding and close follow the same order as selector 19.
                    statement.bindBlob(1, androidx.work.Data.toByteArrayInternal(data))
                    statement.bindText(2, id)
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
            21 -> {
                val dao = firstArg as ValueDao
                val entity = secondArg as ValueEntity
                val connection = input as SQLiteConnection
                dao.handler.insert(connection, entity)
                Unit
            }
            22 -> {
                val dao = firstArg as DetailDao
                val entity = secondArg as DetailEntity
                val connection = input as SQLiteConnection
                dao.handler.insert(connection, entity)
                Unit
            }
            23 -> {
                val client = firstArg as XhttpSession
                val config = secondArg as HostConfig
                val hostname = input as String
                // Same one-element resolution as selector 0, but through the session's connector.
                listOf(
                    client.connector.resolve(config.host, hostname).address,
                )
            }
            else -> {
                val q = firstArg as Ref.ObjectRef<Any?>
                val client = secondArg as XhttpSession
                val closeable = input as Closeable
                // The closeable is published to the shared ref before the slot check, so the
                // caller sees it even when the slot rejects it.
                q.element = closeable
                // If the session's connection slot refuses the closeable, it is closed right away
                // and a cancellation is reported through Fail. The branch then returns null rather
                // than Unit.
                if (!client.connectionSlot.trySet(closeable)) {
                    closeable.close()
                    Fail.report("XHTTP connection cancelled")
                    null
                } else {
                    Unit
                }
            }
        }
    }
}
