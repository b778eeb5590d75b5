package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.inject

/**
 * The fragment whose rows copy the config-import public key and the diagnostic report
 * (ClipboardClickListener), and whose view model holds the last DismissEvent (TaskDispatcher case 6).
 */
class AppComponent : Fragment() {
    /** The app's config-import key pair, whose public key the import-key row copies. */
    val importKeys: Lazy<ImportKeys> = lazy { ImportKeys(ImportKeyProvider()) }

    /** Builds the diagnostic report that the diagnostic row copies. */
    val diagnostics: Lazy<CrashReportBuilder> = inject()

    private val model = lazy { ViewModelProvider(this).get(AppComponentViewModel::class.java) }

    fun viewModel(): AppComponentViewModel = model.value
}

/** The import key as AppComponent reads it: [keys] gives its public key. */
class ImportKeys(@JvmField val keys: ImportKeyProvider)

/** AppComponent's state: [dismissEvent] holds the last DismissEvent, none until one is posted. */
class AppComponentViewModel : ViewModel() {
    val dismissEvent = MutableLiveData<DismissEvent>()
}

/** The value that the live data holds now, null while it has none. */
fun <T> LiveData<T>.latest(): T? = value
