package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import androidx.work.impl.WorkDatabase
import com.quatanix.presentation.ui.MainActivity
import java.io.IOException
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A type code selects one of many small tasks, and context holds that task's argument, cast to the
 * type each branch expects. An unknown code falls through to the executor branch instead of
 * failing, and a mismatched context throws ClassCastException.
 */
class TaskDispatcher(val type: Int, val context: Any?): Function0<Any?> {
	override fun invoke(): Any? {
		return when(type){
			// Passes true to the delegate's resolve and returns whatever it gives back.
			0 -> (context as SnackbarStack).delegate.resolve(true)
			// Opens with ":memory:", the SQLite name for a database held in memory with no file
			// behind it.
			1 -> (context as Openable).open(":memory:")
			2 -> ComputedValue.compute(context as ComputedValue)

			3 -> {
				val store = (context as ImportTask).store
				(store.handler as SnackbarStack).dispatch(NoopAction)
				Unit
			}

			4 -> {
				val source = context as DiagnosticSource
				val report = source.service.buildReport().asText()
				val context = source.context
				val clipboard =
					context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
				// Replaces whatever is on the system clipboard with the plain-text diagnostic
				// report.
				clipboard.setPrimaryClip(ClipData.newPlainText("QuataNix Diagnostic", report))
				// When the localized string is missing, the Portuguese literal is used, so the
				// message still shows.
				val entry = Strings.current().entries["LBL_DIAGNOSTIC_COPIED"] as LocalizedText?
					?: LocalizedText("LBL_DIAGNOSTIC_COPIED", "Relatorio de diagnostico copiado com sucesso!", null)
				showToast(
					context,
					entry.asCharSequence() as CharSequence
				)
				Unit
			}

			5 -> {
				val task = context as KeyExportTask
				val appData = task.appData
				val context = task.context
				val server = appData.server
				val keyString = if (server != null)
					// URL_SAFE, NO_PADDING and NO_WRAP give a single line with no '=' padding,
					// safe to paste anywhere. For example, 16 key bytes encode to 22 characters.
					Base64.encodeToString(server.keyProvider.currentKey().encoded, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
				else null
				// With no server, or an empty encoding, nothing is copied and no message is shown.
				if (!keyString.isNullOrBlank()) {
					val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
					clipboard.setPrimaryClip(ClipData.newPlainText("QuataNix Import Key", keyString))
					// Reuses the diagnostic-copied label, so the user sees the same text as after
					// copying a report.
					val entry = Strings.current().entries["LBL_DIAGNOSTIC_COPIED"] as LocalizedText?
						?: LocalizedText("LBL_DIAGNOSTIC_COPIED", "Relatorio de diagnostico copiado com sucesso!", null)
					showToast(
						context,
						entry.asCharSequence() as CharSequence
					)
				}
				Unit
			}

			6 -> {
				val nav = context as AppComponent
				val onDismiss = nav.viewModel().dismissEvent.latest() as DismissEvent?
				onDismiss ?: DismissEvent()
			}

			7 -> {
				val store = (context as CleanupTask).store
				(store.handler as SnackbarStack).dispatch(ClearAction)
				Unit
			}

			8 -> {
				val store = (context as FlushTask).store
				(store.handler as SnackbarStack).dispatch(FlushAction)
				Unit
			}

			9 -> {
				val store = (context as ResetTask).store
				(store.handler as SnackbarStack).dispatch(ReloadAction)
				Unit
			}

			10 -> {
				val store = (context as StartHotSpotServiceFunction).store
				// The port is set before the session is posted, so the starter reads 8578.
				store.port = 8578
				Dispatcher.post(SessionStarter(store, true))
				Logger5.refresh()
				Unit
			}

			11 -> {
				val store = (context as PurgeTask).store
				(store.handler as SnackbarStack).dispatch(StopAction)
				Unit
			}

			12 -> {
				val store = (context as RefreshTask).store
				(store.handler as SnackbarStack).dispatch(CloseAction)
				Unit
			}

			13 -> {
				val latch = (context as LatchHolder).latch
				// Blocks the calling thread until the latch is released.
				latch.await()
				Unit
			}

			14 -> {
				val accessor = context as DbConfig
				val openHelper = accessor.callback
				val ctxt = accessor.context
				val dbName = accessor.name
				// The no-backup directory is used only for a named database. A null name goes
				// straight to the helper.
				if (dbName != null && accessor.useNoBackupDirectory) {
					val file = java.io.File(ctxt.noBackupFilesDir, dbName)
					DatabaseHelper(ctxt, file.getAbsolutePath(), ValueHolder(17, false), openHelper, accessor.allowDataLoss)
				} else {
					DatabaseHelper(ctxt, accessor.name, ValueHolder(17, false), openHelper, accessor.allowDataLoss)
				}.apply {
					setWriteAheadLoggingEnabled(accessor.writeAheadLogging)
				}
			}

			15 -> context as List<*>
			16 -> {
				val connection = context as MultiplexedConnection
				try {
					connection.writer.ping(2, 0, false)
				} catch (e: IOException) {
					// A failed ping is reported to the connection instead of thrown to the caller.
					connection.fail(2, 2, e)
				}
				Unit
			}

			17 -> !((context as CompletionHolder).state.finished as AtomicBoolean).get()
			18 -> {
				val database: WorkDatabase = (context as TransactionHelper).database
				!database.k() || database.n()
			}

			19 -> {
				val observer = context as IncrementalListState
				ListMappingCache(observer.formatter.value::toLine)
			}

			20 -> (context as NetworkChangeHandler).provider.acquire(true)

			21 -> {
				val task = context as RunnableTask
				val result = runCatching { task.block.execute() }
				// Failures from the block go to the error handler, so invoke returns Unit either way.
				result.onFailure { task.errorHandler.handle(it) }
				Unit
			}

			22 -> {
				val connectivityManager = context as ConnectivityManager?
				val proxyTransport = connectivityManager?.let { manager ->
					manager.allNetworks.any { network ->
						val capabilities = manager.getNetworkCapabilities(network)
						// Only validated, internet-capable networks that are not a VPN count here.
						capabilities != null &&
								capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
								!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
								capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
					}
				} ?: false
				// Without a connectivity manager the network is treated as available
				connectivityManager == null || proxyTransport ||
						connectivityManager.activeNetworkInfo?.isConnected == true
			}

			23 -> ListAdapter(context as ListProvider)

			24 -> UUID.randomUUID().toString()
			25 -> {
				val request = context as StreamRequest
				StreamWrapper(
					request.source.getInputStream(),
					request.onComplete,
					request.onCancel,
					request.onFail
				)
			}

			26 -> ((context as MainActivityHolder).activity as MainActivity).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
			27 -> {
				val store = context as ServiceTask
				// The service starts only when the delay check allows it, here with a delay of 0.
				if (DelayCheck.shouldRun(0L)) {
					store.start()
				}
				Unit
			}

			28 -> ConnectionUtils.process(context as NetworkRequest2)

			else -> {
				val callback = context as ExecutorHolder
				callback.executor().execute(
					SubmitAction(0, callback)
				)
				Unit
			}
		}
	}
}
