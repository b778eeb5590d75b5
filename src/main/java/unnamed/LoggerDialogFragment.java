/*
 * Shows the app log in a full-screen dialog backed by the activity's view model. createBinding
 * inflates the layout and reports the first required view it cannot find. onBindingCreated
 * attaches a LogAdapter that the fragment keeps across view bindings, wires the header buttons,
 * and registers observers on the view lifecycle. updateLogs compares the repository's log list
 * with the adapter's items, classifies the change, sends the narrowest matching RecyclerView
 * notifications, and queues a task for the last position. It reads the text color from pendingSize
 * and does nothing while that field is null.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import vpn.mz.app.br.R;

public final class LoggerDialogFragment extends BaseBindingDialog<LayoutLoggerBinding, Dialog> implements VpnScreenOwnerProducer {
    /**
     * updateLogs reads this as the text color to give the adapter; while it is null, updateLogs
     * returns without touching the adapter or the list.
     */
    public Integer pendingSize;
    /**
     * The LogAdapter is built on the first getValue and then reused by every later binding, so it
     * keeps its items and color when the dialog view is recreated.
     */
    public final SynchronizedLazy adapterLazy = new SynchronizedLazy(new LoggerCallback(this, 0));
    public final kotlin.Lazy viewModelLazy =
            Lazies.lazy(3, new ComponentProvider(null, new ComponentProvider(12, this), 13));

    /** The view model is the activity's, shared with the main screen. */
    @Override
    public final ViewModelStoreOwner getOwner() {
        return requireActivity();
    }

    @Override
    public final Dialog createDialog(LayoutBinding binding) {
        LayoutLoggerBinding viewBinding = (LayoutLoggerBinding) binding;
        // requireContext throws IllegalStateException when the fragment has no context.
        AppDialog dialog = new AppDialog(requireContext());
        dialog.setContentView(viewBinding.root);
        // The layout's card fills its root, so the window takes the screen (wrapped, it would have no size).
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public final LayoutBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.layout_logger, parent, false);
        // missingId is set to each id just before that view is looked up, so after a failed lookup
        // it names the first required view that is absent; for example, a layout with the list and
        // card but no header reports loggerHeader.
        int missingId = R.id.logRecyclerView;
        RecyclerView logRecyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, R.id.logRecyclerView);
        if (logRecyclerView != null) {
            missingId = R.id.loggerCard;
            CardView loggerCard = (CardView) ViewLookup.findChildViewById(rootView, R.id.loggerCard);
            if (loggerCard != null) {
                missingId = R.id.loggerHeader;
                View loggerHeader = ViewLookup.findChildViewById(rootView, R.id.loggerHeader);
                if (loggerHeader != null) {
                    // Header children are looked up inside loggerHeader and tracked in their own
                    // variable, so a missing clear, close or title view is reported below under
                    // that child's name.
                    int missingHeaderId = R.id.clearLogButton;
                    ImageButton clearLogButton = (ImageButton) ViewLookup.findChildViewById(loggerHeader, R.id.clearLogButton);
                    if (clearLogButton != null) {
                        missingHeaderId = R.id.closeLogButton;
                        ImageButton closeLogButton = (ImageButton) ViewLookup.findChildViewById(loggerHeader, R.id.closeLogButton);
                        if (closeLogButton != null) {
                            // These views are optional and are not checked for null.
                            ImageButton copyLogButton = (ImageButton) ViewLookup.findChildViewById(loggerHeader, R.id.copyLogButton);
                            ImageButton exportLogButton = (ImageButton) ViewLookup.findChildViewById(loggerHeader, R.id.exportLogButton);
                            LinearLayout loggerActions = (LinearLayout) ViewLookup.findChildViewById(loggerHeader, R.id.loggerActions);
                            missingHeaderId = R.id.loggerTitleText;
                            TextView loggerTitleText = (TextView) ViewLookup.findChildViewById(loggerHeader, R.id.loggerTitleText);
                            if (loggerTitleText != null) {
                                HeaderViewsBinding headerBinding = new HeaderViewsBinding(
                                        (ConstraintLayout) loggerHeader,
                                        clearLogButton,
                                        closeLogButton,
                                        copyLogButton,
                                        exportLogButton,
                                        loggerTitleText);
                                return new LayoutLoggerBinding(
                                        (ConstraintLayout) rootView,
                                        logRecyclerView,
                                        loggerCard,
                                        headerBinding);
                            }
                        }
                    }
                    // Reached when a required header child is absent; the name comes from the
                    // header view's resources, and null is returned after reporting.
                    ErrorThrower.reportMissingView("Missing required view with ID: ".concat(loggerHeader.getResources().getResourceName(missingHeaderId)));
                    return null;
                }
            }
        }
        ErrorThrower.reportMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Clearing the adapter detaches the destroyed RecyclerView from the adapter the fragment
     * keeps, so that adapter does not hold the old view.
     */
    @Override
    public final void onBindingDestroyed(LayoutBinding binding, Dialog dialog) {
        ((LayoutLoggerBinding) binding).logRecyclerView.setAdapter(null);
    }

    @Override
    public final void onBindingCreated(LayoutBinding binding, Dialog dialog) {
        LayoutLoggerBinding viewBinding = (LayoutLoggerBinding) binding;
        RecyclerView recyclerView = ((LayoutLoggerBinding) getBinding()).logRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        // The same adapter instance is reattached on each binding, so a recreated view shows the
        // items from the last update at once.
        recyclerView.setAdapter((LogAdapter) adapterLazy.getValue());
        HeaderViewsBinding headerBinding = ((LayoutLoggerBinding) getBinding()).loggerHeader;
        ViewListeners.setClickAction(
                headerBinding.clearButton,
                new LoggerCallback(this, 1));
        ViewListeners.setClickAction(
                headerBinding.closeButton,
                new LoggerCallback(this, 2));
        // Clear and close are wired on every binding; export and copy are optional in the layout,
        // so they get listeners only when found.
        ImageButton exportLogButton = headerBinding.exportButton;
        if (exportLogButton != null) {
            ViewListeners.setClickAction(exportLogButton, new LoggerCallback(this, 3));
        }
        ImageButton copyLogButton = headerBinding.copyButton;
        if (copyLogButton != null) {
            ViewListeners.setClickAction(copyLogButton, new LoggerCallback(this, 4));
        }
        Strings strings = Strings.INSTANCE;
        UiUpdateAction observer = new UiUpdateAction(this, 0);
        CloseUtils.observeStrings(getViewLifecycleOwner(), observer);
        ConfigStore eventSource = AppConfig.store;
        UiUpdateAction observer2 = new UiUpdateAction(this, 1);
        CloseUtils.observeConfigStore(getViewLifecycleOwner(), observer2);
        // The log list and analytics actions are observed with the view lifecycle owner; LiveData
        // drops these observers when that view is destroyed and, once it is started, delivers the
        // current value, so a reopened dialog receives the existing log right away.
        MutableLiveData logStateHolder = getViewModel().logRepository.primaryState;
        LifecycleOwner logLifecycleOwner = getViewLifecycleOwner();
        UiUpdateAction dispatchFunction = new UiUpdateAction(this, 2);
        logStateHolder.observe(logLifecycleOwner, new ObserverAdapter(dispatchFunction, 3));
        MutableLiveData analyticsStateHolder = getViewModel().analytics.actions;
        LifecycleOwner analyticsLifecycleOwner = getViewLifecycleOwner();
        // Analytics actions are handled together with this binding's dialog, which is passed in as
        // an argument.
        DispatchLambda2 analyticsDispatchFunction = new DispatchLambda2(
                4,
                dialog,
                this);
        analyticsStateHolder.observe(
                analyticsLifecycleOwner,
                new ObserverAdapter(analyticsDispatchFunction, 3));
    }

    public final VpnViewModel getViewModel() {
        return (VpnViewModel) viewModelLazy.getValue();
    }

    public final void updateLogs() {
        // pendingSize is used as the text color; without it, the method returns before reading the
        // log list.
        Integer num = pendingSize;
        if (num != null) {
            int color = num.intValue();
            MutableLiveData logRepositoryStateHolder = getViewModel().logRepository.primaryState;
            List<String> newLogs = (List<String>) logRepositoryStateHolder.getValue();
            // A null log list counts as empty: an adapter with items then gets change type 2, and
            // an empty adapter compares equal and gets type 1.
            if (newLogs == null) {
                newLogs = Collections.emptyList();
            }

            SynchronizedLazy lazyAdapter = adapterLazy;
            LogAdapter adapter = (LogAdapter) lazyAdapter.getValue();
            // currentItems keeps the old list after adapter.items is replaced below, so the old
            // size and all comparisons refer to what the RecyclerView last showed.
            List<String> currentItems = adapter.items;
            LogAdapter updateNotifier = adapter;

            // 1 = unchanged, 2 = cleared, 3 = appended, 4 = shifted by one, 5 = other change
            int sizeChangeType;
            // Examples: old [a, b] and new [a, b, c] gives 3 because every old entry matches its
            // position; old [a, b, c] and new [b, c, d] gives 4; old [a, b] and new [a, x, y]
            // fails the prefix check and, with unequal sizes, ends at 5.
            classify: {
                if (currentItems.equals(newLogs)) {
                    sizeChangeType = 1;
                } else if (newLogs.isEmpty()) {
                    sizeChangeType = 2;
                } else {
                    // New entries only added after the current ones
                    if (newLogs.size() > currentItems.size()) {
                        // A mismatch breaks only out of the loop, not out of classify, so control
                        // falls to the same-size test, which cannot pass because the sizes differ.
                        int oldSize = currentItems.size();
                        int idx = 0;
                        while (true) {
                            if (idx >= oldSize) {
                                sizeChangeType = 3;
                                break classify;
                            }
                            if (!ClientUtils.areEqualNullSafe(newLogs.get(idx), currentItems.get(idx))) {
                                break;
                            }
                            idx++;
                        }
                    }
                    // Same size: first entry dropped and one entry added at the end
                    if (newLogs.size() == currentItems.size()) {
                        // newLogs[i] is compared with currentItems[i + 1] for each i below the
                        // last index, and the new last entry is never compared; with one entry
                        // each the loop ends at once, so [a] replaced by [b] is type 4.
                        int lastItemIndex = CollectionsKt.getLastIndex(newLogs);
                        int idx = 0;
                        Object item;
                        do {
                            if (idx >= lastItemIndex) {
                                sizeChangeType = 4;
                                break classify;
                            }
                            item = newLogs.get(idx);
                            idx++;
                        } while (ClientUtils.areEqualNullSafe(item, currentItems.get(idx)));
                    }
                    sizeChangeType = 5;
                }
            }

            boolean colorShift = (color != adapter.textColor);

            // On type 1 the adapter keeps its current list object; otherwise it gets a list built
            // from newLogs.
            if (sizeChangeType != 1) {
                adapter.items = CollectionsKt.toList(newLogs);
            }
            adapter.textColor = color;

            int oldItemCount = currentItems.size();

            if (sizeChangeType == 1) {
                // Only the text color may need a refresh
                if (colorShift && !adapter.items.isEmpty()) {
                    // Every row is notified with the "color" payload; with no color change,
                    // nothing is sent.
                    updateNotifier.notifyItemRangeChanged(0, adapter.items.size(), "color");
                }
            } else {
                switch (ChangeKinds.ordinalOf(sizeChangeType)) {
                    case 0:
                        break;
                    case 1: // cleared
                        updateNotifier.notifyItemRangeRemoved(0, oldItemCount);
                        break;
                    case 2: // appended
                        // Example: 2 rows become 5; if the color changed, rows 0 to 1 get the
                        // "color" payload first, then 3 rows are inserted at position 2.
                        if (colorShift && oldItemCount > 0) {
                            updateNotifier.notifyItemRangeChanged(0, oldItemCount, "color");
                        }
                        updateNotifier.notifyItemRangeInserted(oldItemCount, adapter.items.size() - oldItemCount);
                        break;
                    case 3: // shifted by one
                        // Example with 4 rows: position 0 is removed, position 3 is inserted, and
                        // on a color change positions 0 to 2, the rows kept from before, get the
                        // "color" payload.
                        updateNotifier.notifyItemRangeRemoved(0, 1);
                        updateNotifier.notifyItemRangeInserted(CollectionsKt.getLastIndex(adapter.items), 1);
                        int wipeProcessCount = CollectionsKt.getLastIndex(adapter.items);
                        if (colorShift && wipeProcessCount > 0) {
                            updateNotifier.notifyItemRangeChanged(0, wipeProcessCount, "color");
                        }
                        break;
                    case 4: // any other change
                        // Rows past the new size are removed, shared positions are fully rebound
                        // with a null payload, and extra rows are inserted; old 5 and new 3
                        // removes positions 3 to 4 and changes 0 to 2.
                        int minLen = Math.min(oldItemCount, adapter.items.size());
                        if (oldItemCount > adapter.items.size()) {
                            updateNotifier.notifyItemRangeRemoved(adapter.items.size(), oldItemCount - adapter.items.size());
                        }
                        if (minLen > 0) {
                            updateNotifier.notifyItemRangeChanged(0, minLen, null);
                        }
                        if (adapter.items.size() > oldItemCount) {
                            updateNotifier.notifyItemRangeInserted(oldItemCount, adapter.items.size() - oldItemCount);
                        }
                        break;
                    default:
                        Fail.noMatch();
                        return;
                }
            }

            if (sizeChangeType != 1) {
                // After any change, the last index of the adapter's items is handed to a
                // ScrollToPositionTask; an empty list gives -1 and no task.
                int lastIndex = ((LogAdapter) lazyAdapter.getValue()).items.size() - 1;
                if (lastIndex >= 0) {
                    RecyclerView mRecyclerView = ((LayoutLoggerBinding) getBinding()).logRecyclerView;
                    // Posting puts the task on the view's message queue, so it runs after the
                    // notifications above have been sent.
                    mRecyclerView.post(new ScrollToPositionTask(this, lastIndex));
                }
            }
        }
    }
}
