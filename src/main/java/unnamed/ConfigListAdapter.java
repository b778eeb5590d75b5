/*
 * Adapts a RecyclerView list of category headers and tunnel config rows, held by a ListDiffer that
 * computes list differences on a background executor shared by every instance. getItemViewType
 * maps each item class to a view type, and onCreateViewHolder inflates the matching layout and
 * builds its binding. onBindViewHolder either rebinds a whole row or, for a "selection" payload,
 * only toggles a config row's selection icon. The selection shown comes from selectedId when a row
 * is bound, so rows are only redrawn after observers are notified of the change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import vpn.mz.app.br.R;

public final class ConfigListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the current item list; item counts, IDs, view types and bindings all index into
     * differ.items, so positions always refer to the differ's latest list.
     */
    public final ListDiffer differ;

    /**
     * Passed, together with the row's TunnelSettings, into the DialogClickListener that each bind
     * sets on a config row's container.
     */
    public final Function1 clickListener;

    public ConfigListData listener;
    public Map extras;
    /**
     * ID of the config whose row shows its selection icon; null means no row shows it. Both bind
     * paths compare it with TunnelSettings.getId().
     */
    public Integer selectedId;
    /** Tells the list's observers of changed rows (the selection task's payload updates). */
    public final ChangeNotifier notifier = new ChangeNotifier(this);

    public ConfigListAdapter(Function1 clickListener) {
        // Created here but registered on the differ only after the differ exists.
        ListChangeListener eventListener = new ListChangeListener(this);
        Object mainExecutor = ListDiffer.mainThreadExecutor;
        AdapterListUpdateCallback itemSlideHandler = new AdapterListUpdateCallback(this);
        ExecutorService executor;
        // The shared pool of two threads is created lazily under DiffExecutor.lock, and the null
        // check runs inside the lock, so adapters built concurrently still end up sharing a single
        // executor.
        synchronized (DiffExecutor.lock) {
            executor = DiffExecutor.executor;
            if (executor == null) {
                executor = Executors.newFixedThreadPool(2);
                DiffExecutor.executor = executor;
            }
        }
        DifferConfig config = new DifferConfig(5, executor);
        this.differ = new ListDiffer(itemSlideHandler, config);
        differ.listeners.add(eventListener);
        this.clickListener = clickListener;
        // RecyclerView forbids changing stable-ID mode while observers are registered; a newly
        // built adapter has none, so this branch is not taken here.
        if (hasObservers()) {
            ErrorThrower.error("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            throw null;
        }
        // With stable IDs on, getItemId must give the same value for the same item across list
        // updates.
        setHasStableIds(true);
        this.extras = Collections.emptyMap();
    }

    @Override
    public final int getItemCount() {
        return differ.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The ID is computed from the item itself with CodecUtils.encodeKey, not from its
        // position, so a row keeps its ID when items move.
        return CodecUtils.encodeKey((ListItem) differ.items.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        // Headers map to view type 1 and config rows to 2; any other item class reaches
        // Fail.noMatch.
        ListItem item = (ListItem) differ.items.get(position);
        if (item instanceof CategoryHeader) {
            return 1;
        }
        if (item instanceof SettingsItem) {
            return 2;
        }
        Fail.noMatch();
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty payload list makes the three-argument overload do a full bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A "selection" payload only updates the selection marker of a config row.
        if (holder instanceof ConfigViewHolder && payloads.contains("selection")) {
            // Only the icon's visibility changes; every other view keeps what the last full bind
            // set. For example, selectedId 7 and a row whose config ID is 7 gives VISIBLE, while a
            // null selectedId gives GONE.
            SettingsItem configItem = (SettingsItem) differ.items.get(position);
            ConfigViewHolder configHolder = (ConfigViewHolder) holder;
            int configId = configItem.config.getId();
            boolean isSelected = selectedId != null && configId == selectedId.intValue();
            configHolder.binding.selectionIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        } else {
            // Full bind: every view of the row is set, since a recycled holder may still show
            // another item's data.
            ListItem item = (ListItem) differ.items.get(position);
            boolean isSelected2;

            if (item instanceof CategoryHeader) {
                CategoryViewHolder catHolder = (CategoryViewHolder) holder;
                CategoryHeader header = (CategoryHeader) item;
                catHolder.binding.container.setBackgroundTintList(ColorStateList.valueOf(header.categoryColor));
                catHolder.binding.label.setText(header.category.getTitle());
                catHolder.binding.label.setTextColor(header.style.textColor);
            } else if (item instanceof SettingsItem) {
                ConfigViewHolder configHolder2 = (ConfigViewHolder) holder;
                SettingsItem configItem2 = (SettingsItem) item;
                TunnelSettings tunnel = configItem2.config;
                int tunnelId = tunnel.getId();
                // Same selection rule as the payload path, so partial and full binds agree on the
                // icon.
                isSelected2 = selectedId != null && tunnelId == selectedId.intValue();
                configHolder2.binding.container.setBackgroundTintList(ColorStateList.valueOf(configItem2.backgroundColor));
                configHolder2.binding.nameText.setText(tunnel.getName());
                Style appearance = configItem2.style;
                configHolder2.binding.nameText.setTextColor(appearance.textColor);
                configHolder2.binding.descriptionText.setText(configItem2.description);
                configHolder2.binding.descriptionText.setTextColor(appearance.textColor);
                // An empty description hides the text view instead of leaving a blank line.
                configHolder2.binding.descriptionText.setVisibility(configItem2.description.length() > 0 ? View.VISIBLE : View.GONE);
                // A null mode is shown as empty text; whether the view is visible depends only on
                // style.showMode.
                String str = tunnel.getMode();
                if (str == null) {
                    str = "";
                }
                configHolder2.binding.modeText.setText(str);
                configHolder2.binding.modeText.setTextColor(appearance.textColor);
                configHolder2.binding.modeText.setVisibility(appearance.showMode ? View.VISIBLE : View.GONE);
                configHolder2.binding.selectionIcon.setVisibility(isSelected2 ? View.VISIBLE : View.GONE);
                String iconUrl = tunnel.getIconUrl();
                // The icon container is shown only for a non-null, non-blank URL; for example, "
                // " hides it.
                configHolder2.binding.iconContainer.setVisibility(iconUrl != null && !StringUtils.isBlank(iconUrl) ? View.VISIBLE : View.GONE);
                ImageViewCompat.setImageTintList(configHolder2.binding.selectionIcon, ColorStateList.valueOf(appearance.selectionTint));
                ImageView imageView = configHolder2.binding.iconImage;
                ViewGroup root = configHolder2.binding.root;

                Context context = root.getContext();
                // Converts 8 dp to pixels for the shimmer's first argument; a density of 3.0 gives
                // 24.0f.
                float density = context.getResources().getDisplayMetrics().density;

                ShimmerDrawable shimmerDrawable2 = new ShimmerDrawable(8.0f * density,

                        536870911,

                        1308622847);
                ViewStyler.setImageUrl(imageView, tunnel.getIconUrl(), shimmerDrawable2, 8);
                // A new listener is made on each bind, so a recycled row's click always passes the
                // tunnel it currently shows.
                View.OnClickListener itemClickListener = new DialogClickListener(0, this.clickListener, tunnel);

                configHolder2.binding.container.setOnClickListener(itemClickListener);
            } else {
                Fail.noMatch();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 falls through to the header layout below, type 2 builds a config row, and
        // anything else goes to Preconditions.fail.
        if (viewType != 1) {
            if (viewType == 2) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_config, parent, false);
                // id always names the child being looked up, so when a lookup fails the error
                // below reports exactly that missing view.
                int id = R.id.configDescriptionText;

                TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.configDescriptionText);

                if (textView != null) {
                    id = R.id.configIconContainer;
                    FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(view, R.id.configIconContainer);
                    if (frameLayout != null) {
                        id = R.id.configIconImage;
                        ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, R.id.configIconImage);
                        if (imageView != null) {
                            id = R.id.configModeText;
                            TextView textView2 = (TextView) ViewLookup.findChildViewById(view, R.id.configModeText);
                            if (textView2 != null) {
                                id = R.id.configNameText;
                                TextView textView3 = (TextView) ViewLookup.findChildViewById(view, R.id.configNameText);
                                if (textView3 != null) {
                                    id = R.id.configSelectionIcon;
                                    ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, R.id.configSelectionIcon);
                                    if (imageView2 != null) {
                                        // The inflated root is cast to LinearLayout and passed
                                        // twice, as both the binding's root and its first view.
                                        LinearLayout linearLayout = (LinearLayout) view;
                                        ConfigItemBinding binding =
                                                new ConfigItemBinding(
                                                        linearLayout,
                                                        linearLayout,
                                                        textView,
                                                        frameLayout,
                                                        imageView,
                                                        textView2,
                                                        textView3,
                                                        imageView2);
                                        return new ConfigViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
                // Converts the numeric ID of the first missing child into its resource name for
                // the error message.
                String missingId = view.getResources().getResourceName(id);
                ErrorThrower.reportMissingView("Missing required view with ID: ".concat(missingId));
                return null;
            } else {

                Preconditions.fail("Unsupported viewType: ", viewType, "");
                return null;
            }
        }
        LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
        View view2 = inflater2.inflate(R.layout.item_category, parent, false);
        // A header row needs only categoryNameText; if it is missing, its name is reported the
        // same way as for config rows.
        TextView textView4 = (TextView) ViewLookup.findChildViewById(view2, R.id.categoryNameText);
        if (textView4 != null) {
            LinearLayout linearLayout2 = (LinearLayout) view2;
            SimpleBinding binding2 =
                    new SimpleBinding(
                            linearLayout2,
                            linearLayout2,
                            textView4,
                            0);
            return new CategoryViewHolder(binding2);
        } else {
            String missingId2 = view2.getResources().getResourceName(R.id.categoryNameText);
            ErrorThrower.reportMissingView("Missing required view with ID: ".concat(missingId2));
            return null;
        }
    }
}
