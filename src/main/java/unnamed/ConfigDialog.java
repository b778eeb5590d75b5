/*
 * Shows the tunnel configurations as a dialog list, grouped under colored category headers, and
 * keeps that list in step with a view model that belongs to the activity. createBinding inflates
 * and checks the layout, and createDialog wraps its root. onBindingCreated sets up the
 * RecyclerView, restores the saved scroll spot and registers observers that last only as long as
 * the dialog's view. refreshList reads the options and the selected settings from the view model.
 * It then either rebuilds every row and hands the result to the adapter's differ, or, when only
 * the selection changed, rebinds just the two affected rows.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import vpn.mz.app.br.R;

public final class ConfigDialog extends BaseBindingDialog<DialogConfigBinding, Dialog> implements ConfigOwnerProducer {
    /**
     * Built on first use and kept by the dialog, so it outlives each view; onBindingDestroyed
     * detaches it from the old RecyclerView.
     */
    public final LazyValue categoryAdapter;
    public final kotlin.Lazy viewModel;
    /**
     * refreshList does nothing while this is null, so rows appear only once a style has been
     * assigned.
     */
    public Style language;

    public ConfigDialog() {
        this.categoryAdapter = new LazyValue(new ConfigDialogAction(this, 0));
        this.viewModel = Lazies.lazy(3, new ComponentProvider(null, new ComponentProvider(6, this), 7));
    }

    /** The view model is the activity's, shared with the main screen. */
    @Override
    public final ViewModelStoreOwner getOwner() {
        return requireActivity();
    }

    @Override
    public final Dialog createDialog(LayoutBinding binding) {
        // The binding must be the DialogConfigBinding produced by createBinding; any other binding
        // fails this cast.
        DialogConfigBinding viewBinding = (DialogConfigBinding) binding;
        AppDialog dialog = new AppDialog(requireContext());
        dialog.setContentView(viewBinding.root);
        return dialog;
    }

    @Override
    public final LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.dialog_config, container, false);
        // i always holds the id of the view being looked up, so if a lookup fails the error
        // message names the first required view that is missing.
        int i = R.id.btnCloseConfig;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(inflate, R.id.btnCloseConfig);
        if (imageView != null) {
            i = R.id.configDialogCard;
            CardView cardView = (CardView) ViewLookup.findChildViewById(inflate, R.id.configDialogCard);
            if (cardView != null) {
                i = R.id.configNotFoundText;
                TextView textView = (TextView) ViewLookup.findChildViewById(inflate, R.id.configNotFoundText);
                if (textView != null) {
                    i = R.id.linearLayout;
                    // The LinearLayout is only checked for presence; the binding does not keep it.
                    if (((LinearLayout) ViewLookup.findChildViewById(inflate, R.id.linearLayout)) != null) {
                        i = R.id.recyclerCategory;
                        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(inflate, R.id.recyclerCategory);
                        if (recyclerView != null) {
                            i = R.id.titleConfig;
                            TextView titleView = (TextView) ViewLookup.findChildViewById(inflate, R.id.titleConfig);
                            if (titleView != null) {
                                return new DialogConfigBinding((LinearLayout) inflate, imageView, cardView, textView, recyclerView, titleView);
                            }
                        }
                    }
                }
            }
        }
        // The error is reported here, and null is returned only if reporting does not throw.
        ErrorThrower.reportMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onBindingDestroyed(LayoutBinding binding, Dialog dialog) {
        ((DialogConfigBinding) binding).recyclerCategory.setAdapter(null);
    }

    /**
     * Listeners and observers are added on every call, which is correct only because each call
     * gets a fresh view and view lifecycle.
     */
    @Override
    public final void onBindingCreated(LayoutBinding binding, Dialog dialog) {
        RecyclerView recyclerView = ((DialogConfigBinding) getBinding()).recyclerCategory;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, rows rebound for a selection change update in place without a
        // change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter((ConfigListAdapter) this.categoryAdapter.getValue());
        ViewListeners.setClickAction(((DialogConfigBinding) getBinding()).btnCloseConfig, new ConfigDialogAction(this, 1));
        RecyclerView categoryList = ((DialogConfigBinding) getBinding()).recyclerCategory;
        RecyclerView.LayoutManager layoutManager = categoryList.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            // The saved index and offset default to 0, so the first open starts at the top of the
            // list.
            SharedPreferences prefs = requireActivity().getSharedPreferences("scroll_position", 0);
            // Posting delays the scroll until the RecyclerView has been attached and laid out,
            // when scrolling to a position takes effect.
            categoryList.post(new RestoreScrollTask(linearLayoutManager, prefs.getInt("scroll_position_index", 0), prefs.getInt("scroll_position_offset", 0)));
        }
        RecyclerView scrollTarget = ((DialogConfigBinding) getBinding()).recyclerCategory;
        ConfigScrollListener listener = new ConfigScrollListener(0, this);
        scrollTarget.addOnScrollListener(listener);
        Strings events = Strings.INSTANCE;
        CloseUtils.observeStrings(getViewLifecycleOwner(), new ConfigUiBinder(this, 2));
        ConfigStore store = AppConfig.store;
        CloseUtils.observeConfigStore(getViewLifecycleOwner(), new ConfigUiBinder(this, 3));
        MutableLiveData stateHolder = getViewModel().options;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ConfigUiBinder configUiBinder = new ConfigUiBinder(this, 0);
        // Every observer is tied to the view lifecycle owner, so updates stop once the dialog's
        // view is destroyed and never reach a stale binding.
        stateHolder.observe(viewLifecycleOwner, new ObserverAdapter(configUiBinder, 1));
        MutableLiveData stateHolder2 = getViewModel().selectedSettings;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        ConfigUiBinder configUiBinder2 = new ConfigUiBinder(this, 1);
        stateHolder2.observe(viewLifecycleOwner2, new ObserverAdapter(configUiBinder2, 1));
        MutableLiveData stateHolder3 = getViewModel().dismissEvent;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // Separate DialogStateObserver kinds, 0 here and 1 below, handle the dismiss and close
        // events on this dialog instance.
        DialogStateObserver dismissObserver = new DialogStateObserver(dialog, 0);
        stateHolder3.observe(viewLifecycleOwner3, new ObserverAdapter(dismissObserver, 1));
        MutableLiveData stateHolder4 = getViewModel().closeEvent;
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        DialogStateObserver closeObserver = new DialogStateObserver(dialog, 1);
        stateHolder4.observe(viewLifecycleOwner4, new ObserverAdapter(closeObserver, 1));
    }

    public final SessionController getViewModel() {
        return (SessionController) this.viewModel.getValue();
    }

    /**
     * The method returns without touching the UI until both the options and language are non-null.
     * That includes the not-found text.
     */
    public final void refreshList() {
        SessionConfig options = (SessionConfig) getViewModel().options.getValue();
        if (options != null) {
            Style style = this.language;
            if (style != null) {
                List categories = options.categories;
                List settings = options.settings;
                ConfigListAdapter configAdapter = (ConfigListAdapter) this.categoryAdapter.getValue();
                TunnelSettings currentSettings = (TunnelSettings) getViewModel().selectedSettings.getValue();
                Integer selectedId;
                if (currentSettings != null) {
                    selectedId = currentSettings.getId();
                } else {
                    selectedId = null;
                }
                ConfigListData current = configAdapter.listener;
                // The lists count as the same when the style and both the category and settings
                // lists are equal, compared by content rather than identity.
                boolean sameData = current != null && ClientUtils.areEqualNullSafe(current.style, style)
                        && current.categories.equals(categories) && current.settings.equals(settings);
                // If neither the data nor the selected id changed, the adapter is left as it is,
                // but the not-found text below is still updated.
                if (!sameData || !ClientUtils.areEqualNullSafe(selectedId, configAdapter.selectedId)) {
                    // The old id is kept before it is overwritten, so the old row can be
                    // unselected or handed to the callback after the diff.
                    Integer previousId = configAdapter.selectedId;
                    configAdapter.selectedId = selectedId;
                    if (!sameData) {
                        List categoryList = CollectionJoiner.toList(categories);
                        List settingsList = CollectionJoiner.toList(settings);
                        ConfigListData listener = new ConfigListData(categoryList, settingsList, style);
                        ActionFunction[] settingsKeys = {SettingsPrimaryKey.INSTANCE, SettingsSecondaryKey.INSTANCE};
                        // Settings are sorted by two keys before grouping. The LinkedHashMap keeps
                        // that order, so each category's rows come out already sorted.
                        Iterable sortedSettings = CollectionJoiner.sortedWith(settingsList, new MultiKeyComparator(settingsKeys));
                        LinkedHashMap settingsByCategory = new LinkedHashMap<>();
                        for (Object element : sortedSettings) {
                            Integer categoryId = ((TunnelSettings) element).getCategoryId();
                            Object group = settingsByCategory.get(categoryId);
                            if (group == null) {
                                group = new ArrayList<>();
                                settingsByCategory.put(categoryId, group);
                            }
                            ((List) group).add(element);
                        }
                        ListBuilder items = ListBuilders.create();
                        ActionFunction[] categoryKeys = {CategoryPrimaryKey.INSTANCE, CategorySecondaryKey.INSTANCE};
                        // Categories get their own two-key sort and decide the order of the
                        // groups. Settings whose category id matches no category are never shown.
                        for (Category category : (List<Category>) CollectionJoiner.sortedWith(categoryList, new MultiKeyComparator(categoryKeys))) {
                            List categorySettings = (List) settingsByCategory.get(category.getId());
                            if (categorySettings == null) {
                                categorySettings = EmptyList.INSTANCE;
                            }
                            // A category with no settings produces no header either. An empty
                            // category therefore leaves nothing in the list.
                            if (categorySettings.isEmpty()) {
                                continue;
                            }
                            String colorText = category.getColor();
                            RegexWrapper whitespace = ConfigText.WHITESPACE;
                            int color;
                            // A missing color is 0. So is a string that Color.parseColor rejects,
                            // because the exception is caught and replaced with the 0 fallback.
                            if (colorText == null) {
                                color = 0;
                            } else {
                                Object parsed;
                                try {
                                    parsed = Color.parseColor(colorText);
                                } catch (Throwable e) {
                                    parsed = new ResultFailure(e);
                                }
                                Integer fallback = 0;
                                if (parsed instanceof ResultFailure) {
                                    parsed = fallback;
                                }
                                color = ((Number) parsed).intValue();
                            }
                            items.add(new CategoryHeader(category, color, style));
                            for (TunnelSettings tunnelSettings : (List<TunnelSettings>) categorySettings) {
                                String rawTitle = tunnelSettings.getTitle();
                                String title = rawTitle != null
                                        ? StringsKt.trim(ConfigText.WHITESPACE.pattern.matcher(rawTitle).replaceAll(" ")).toString() : null;
                                items.add(new SettingsItem(tunnelSettings, title == null ? "" : title, color, style));
                            }
                        }
                        ListBuilder newList = ListBuilders.build(items);
                        // The data snapshot is stored before the diff is submitted, so the next
                        // refreshList compares against the new data even while a diff is still
                        // running.
                        configAdapter.listener = listener;
                        WorkerTask callback = new WorkerTask(6, configAdapter, previousId);
                        ListDiffer differ = configAdapter.differ;
                        ListUpdateCallback updateCallback = differ.updateCallback;
                        // Each submission gets a new, higher generation number, which is handed to
                        // DiffTask together with both lists.
                        int generation = ++differ.maxScheduledGeneration;
                        ListBuilder old = differ.list;
                        // Submitting the very same list object needs no diff, so only the callback
                        // runs.
                        if (newList == old) {
                            callback.run();
                        } else if (newList == null) {
                            int oldSize = old.getSize();
                            differ.list = null;
                            differ.items = Collections.EMPTY_LIST;
                            updateCallback.onRemoved(0, oldSize);
                            differ.onCurrentListChanged(callback);
                        } else if (old == null) {
                            differ.list = newList;
                            differ.items = Collections.unmodifiableList(newList);
                            updateCallback.onInserted(0, newList.getSize());
                            differ.onCurrentListChanged(callback);
                        } else {
                            // Two real lists are diffed off the main thread by the differ's
                            // background executor, and the callback is passed along.
                            differ.config.backgroundExecutor.execute(new DiffTask(differ, old, newList, generation, callback));
                        }
                    } else {
                        ConfigListAdapter observable = configAdapter;
                        if (!ClientUtils.areEqualNullSafe(previousId, selectedId)) {
                            if (previousId != null) {
                                // extras maps a setting id to its adapter position. An id with no
                                // entry has no row, and no update is sent for it.
                                Integer position = (Integer) configAdapter.extras.get(previousId);
                                if (position != null) {
                                    // The "selection" payload lets the adapter rebind only the
                                    // selection state of the old and the new row, not the whole
                                    // row.
                                    observable.notifyItemRangeChanged(position, 1, "selection");
                                }
                            }
                            if (selectedId != null) {
                                Integer position = (Integer) configAdapter.extras.get(selectedId);
                                if (position != null) {
                                    observable.notifyItemRangeChanged(position, 1, "selection");
                                }
                            }
                        }
                    }
                }
                ((DialogConfigBinding) getBinding()).configNotFoundText.setVisibility(settings.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
