package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.java.KoinJavaComponent
import java.util.WeakHashMap

/*
 * The rewarded-ad sheet that SwitchTask's cases 20 (reward granted) and 21 (cancelled) act on.
 * The ad service is a stand-in that shows no ad, so no reward is ever granted through it.
 */

/** The reward an ad offers: the connection time in seconds and its label. */
class RewardInfo(@JvmField val amount: Int, @JvmField val label: String?)

/** The reward the ad service offers now; none (0) while it offers none. */
class RewardSource {
    @Volatile
    private var info = RewardInfo(0, null)

    fun current(): RewardInfo = info

    fun set(value: RewardInfo) {
        info = value
    }
}

/** Tracks the rewards of a view model's screen: what is offered ([source]). */
class RewardTracker {
    @JvmField val source = RewardSource()
}

/** A reward was granted: the amount earned, the amount offered, its label and the tracker. */
class RewardGrantedEvent(
    @JvmField val earned: Int,
    @JvmField val offered: Int,
    @JvmField val label: String?,
    @JvmField val tracker: RewardTracker,
)

/** The app's events for whoever collects them (reward grants among them). */
object EventQueue {
    @JvmField
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    @JvmStatic
    fun post(event: Any) {
        events.tryEmit(event)
    }
}

private val trackers = WeakHashMap<VpnViewModel, RewardTracker>()

/** The view model's reward tracker, made on first use. */
val VpnViewModel.rewardTracker: RewardTracker
    get() = synchronized(trackers) { trackers.getOrPut(this) { RewardTracker() } }

/** The views of the reward dialog: its grant button. */
class RewardDialogBinding(@JvmField val root: LinearLayout, @JvmField val btnGrantReward: Button)

/** The reward dialog: its grant button asks for the ad, [cancelAction] drops a pending request. */
class RewardDialog(context: Context) : Dialog(context) {
    @JvmField
    val binding: RewardDialogBinding

    @JvmField
    @Volatile
    var pending: Boolean = false

    init {
        val button = Button(context)
        button.text = AppUtils.lblAdsRewardButton.s().asCharSequence()
        val root = LinearLayout(context)
        root.addView(button)
        binding = RewardDialogBinding(root, button)
        setContentView(root)
    }

    /** Drops the pending ad request, if any. */
    fun cancelAction() {
        pending = false
    }
}

/** The sheet that hosts the [RewardDialog]; the store of earned time and the view model are the app's. */
class RewardSheet : DialogFragment() {
    @JvmField
    val rewardStore: LazyRef<RewardStore> = LazyRef { KoinJavaComponent.get(RewardStore::class.java) }

    private val sharedViewModel: Lazy<VpnViewModel> = activityViewModel()

    /** The activity's view model, shared with the main screen. */
    @JvmField
    val viewModel: LazyRef<VpnViewModel> = LazyRef { sharedViewModel.value }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = RewardDialog(requireContext())

    /** The context the sheet is attached to, or null once it is detached. */
    fun currentContext(): Context? = context
}

/** A value made on first use and read with getValue(), as the merged tasks read it. */
class LazyRef<T>(initializer: () -> T) {
    private val holder = lazy(initializer)

    fun getValue(): T = holder.value
}
