/*
 * Binds a single card to its views: each CardBinder is one callback, and its kind picks what an
 * incoming value means. Most branches build a new CardModel from the one stored in the holder,
 * store it back in holder.model, then refresh only the views that the changed fields affect.
 * Attributes and a CardStyle must both be present before full styling runs, so the early calls
 * only record state until branch 0 has stored them. Branch 5 also keeps the last dashboard state
 * in the holder so the next call can compare against it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

/**
 * One instance exists per purpose, all sharing the same holder; invoke switches on kind rather
 * than using separate classes.
 */
public final class CardBinder implements ActionFunction {
    /**
     * Selects the branch in invoke: 0 through 8 each have their own case, and any other value
     * falls to the default branch, which writes ping text.
     */
    public final int kind;
    /**
     * Shared mutable target: its model, views, dispatcher and dashboardState are read and replaced
     * by every branch.
     */
    public final CardHolder holder;

    public CardBinder(CardHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        // The result is always Unit, so callers get nothing back and every effect happens through
        // the holder and its views.
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        CardHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    // Branch 0 stores a new attribute set and derives the full visual style from
                    // it, replacing both at once.
                    Attributes source = (Attributes) value;
                    // copy$default keeps every field of the current model whose bit is set in the
                    // final mask and takes the passed argument for the rest, so here only the
                    // attributes and the freshly built style are replaced. Colour strings go
                    // through TextUtil.normalize and radii through ValueConverter.toInt before
                    // CardStyle is built.
                    CardModel model = CardModel.copy$default((CardModel) holder.model, null, null, false, null, 0, null, null, null, 0, 0, null, false, source,
                            new CardStyle(TextUtil.normalize((String) source.get(AttrKey.BACKGROUND_COLOR)), TextUtil.normalize((String) source.get(AttrKey.CARD_COLOR)), TextUtil.normalize((String) source.get(AttrKey.ITEM_COLOR)),
                            TextUtil.normalize((String) source.get(AttrKey.ROW_COLOR)), TextUtil.normalize((String) source.get(AttrKey.STROKE)), TextUtil.normalize((String) source.get(AttrKey.TEXT_COLOR)),
                            TextUtil.normalize((String) source.get(AttrKey.ICON_TINT)), ValueConverter.toInt(source.get(AttrKey.CARD_RADIUS)), ValueConverter.toInt(source.get(AttrKey.ITEM_RADIUS)), ValueConverter.toInt(source.get(AttrKey.ROW_RADIUS)),
                            TextUtil.normalize((String) source.get(AttrKey.EXTRA_COLOR)), ValueConverter.toInt(source.get(AttrKey.EXTRA_RADIUS))), 4095);
                    // The new model is stored before any view work so the updaters below, and
                    // later callbacks, see the same state.
                    holder.model = model;
                    CardViews views = (CardViews) holder.views;
                    Dispatcher dispatcher = (Dispatcher) holder.dispatcher;
                    Attributes attributes = model.attributes;
                    // Styling needs both attributes and style; if either is null the model is
                    // still saved but no view changes.
                    if (attributes != null) {
                        CardStyle style = model.style;
                        if (style != null) {
                            // Root background, then the title image, then the optional icon, then
                            // card, item, row, label, input and tint styling, in that order.
                            ViewStyler.setBackgroundColorValue(views.root, style.rootColor);
                            ViewStyler.setImageUrl(views.title, (String) attributes.get(AttrKey.TITLE), null, 12);
                            ImageView icon = views.icon;
                            // The icon is shown and loaded only when the ICON_TYPE attribute
                            // equals "IMAGE"; any other value or a missing one hides it.
                            boolean isImage = ClientUtils.areEqualNullSafe(attributes.get(AttrKey.ICON_TYPE), "IMAGE");
                            ViewUpdater.setVisible(icon, isImage);
                            if (isImage) {
                                ViewStyler.setImageUrl(icon, (String) attributes.get(AttrKey.ICON), null, 12);
                            }
                            CardView card = views.card;
                            int cardColor = style.cardColor;
                            int textColor = style.textColor;
                            float cardRadius = style.cardRadius;
                            // The outer card and each inner item card get separate colours and
                            // corner radii from the style.
                            card.setCardBackgroundColor(cardColor);
                            ViewStyler.setCornerRadiusDp(card, cardRadius);
                            ArrayList cards = views.cards;
                            int cardCount = cards.size();
                            int cardIndex = 0;
                            // Indexed loop over the item cards; an empty list leaves the loop at
                            // once.
                            while (cardIndex < cardCount) {
                                Object item = cards.get(cardIndex);
                                cardIndex++;
                                CardView itemCard = (CardView) item;
                                int itemColor = style.itemColor;
                                float itemRadius = style.itemRadius;
                                itemCard.setCardBackgroundColor(itemColor);
                                ViewStyler.setCornerRadiusDp(itemCard, itemRadius);
                            }
                            Iterator rows = views.rows.iterator();
                            while (rows.hasNext()) {
                                View row = (LinearLayout) rows.next();
                                int rowColor = style.rowColor;
                                // The stroke colour for each row is taken from style.strokeWidth.
                                int strokeColor = style.strokeWidth;
                                float rowRadius = style.rowRadius;
                                ViewStyler.setBackgroundColorValue(row, rowColor);
                                Drawable background = row.getBackground();
                                GradientDrawable drawable;
                                // A stroke can only be set when the row background is a
                                // GradientDrawable; other backgrounds keep their colour and radius
                                // but get no border.
                                if (background instanceof GradientDrawable) {
                                    drawable = (GradientDrawable) background;
                                } else {
                                    drawable = null;
                                }
                                // The pixel width is truncated: at density 2.0 it is 6 px, at
                                // density 1.5 it is 4.5 cast down to 4 px.
                                if (drawable != null) {
                                    // 3dp stroke converted to pixels
                                    drawable.setStroke((int) (3.0F
                                            * row.getContext().getResources().getDisplayMetrics().density), strokeColor);
                                }
                                ViewStyler.setCornerRadiusDp(row, rowRadius);
                            }
                            ArrayList labels = views.labels;
                            int labelCount = labels.size();
                            int labelIndex = 0;
                            // Every label and every input uses the same text colour; inputs also
                            // use it for their hint text.
                            while (labelIndex < labelCount) {
                                Object label = labels.get(labelIndex);
                                labelIndex++;
                                ((TextView) label).setTextColor(textColor);
                            }
                            Iterator inputs = views.inputs.iterator();
                            while (inputs.hasNext()) {
                                TextView input = (EditText) inputs.next();
                                input.setTextColor(textColor);
                                input.setHintTextColor(textColor);
                            }
                            // Each tint icon gets the style's iconTint.
                            Iterator tintIcons = views.tintIcons.iterator();
                            while (tintIcons.hasNext()) {
                                ViewStyler.setTint((ImageView) tintIcons.next(), style.iconTint);
                            }
                            // These four updaters also run in branch 1, so both paths leave hints,
                            // state, content and progress in step with the model.
                            ViewUpdater.setHints(views, attributes, style, model);
                            ViewUpdater.applyState(views, attributes, style, model, dispatcher);
                            ViewUpdater.updateContent(views, attributes, model);
                            ViewUpdater.updateProgress(views, attributes, model);
                        }
                    }
                    return result;
                }
            case 1:
                {
                    // Branch 1 ignores the event's contents and re-runs the four updaters against
                    // the model already stored, changing nothing in it.
                    RefreshEvent event = (RefreshEvent) value;
                    CardViews views = (CardViews) holder.views;
                    CardModel model = (CardModel) holder.model;
                    Dispatcher dispatcher = (Dispatcher) holder.dispatcher;
                    Attributes attributes = model.attributes;
                    if (attributes != null) {
                        CardStyle style = model.style;
                        if (style != null) {
                            ViewUpdater.setHints(views, attributes, style, model);
                            ViewUpdater.applyState(views, attributes, style, model, dispatcher);
                            ViewUpdater.updateContent(views, attributes, model);
                            ViewUpdater.updateProgress(views, attributes, model);
                        }
                    }
                    return result;
                }
            case 2:
                {
                    CardContent content = (CardContent) value;
                    // Branch 2 replaces only the content field; the endpoint count is redrawn only
                    // once attributes exist.
                    CardModel model = CardModel.copy$default((CardModel) holder.model, null, content, false, null, 0, null, null, null, 0, 0, null, false, null,
                            null, 16381);
                    holder.model = model;
                    CardViews views = (CardViews) holder.views;
                    Attributes attributes = model.attributes;
                    if (attributes != null) {
                        ViewUpdater.showEndpointCount(views, model);
                    }
                    return result;
                }
            case 3:
                {
                    // A null options value is replaced by a fresh Options so the model never
                    // stores null there.
                    Options options = (Options) value;
                    CardModel model = CardModel.copy$default((CardModel) holder.model, options == null ? new Options() : options, null, false, null, 0, null, null, null, 0,
                            0, null, false, null, null, 16382);
                    holder.model = model;
                    CardViews views = (CardViews) holder.views;
                    if (model.attributes != null) {
                        // Only the config section is redrawn; the rest of the card is untouched.
                        ViewUpdater.showConfig(views, model.attributes, model);
                    }
                    return result;
                }
            case 4:
                {
                    // locked becomes true only for Boolean.TRUE, so both null and false unlock the
                    // card.
                    Boolean locked = (Boolean) value;
                    CardModel model = CardModel.copy$default((CardModel) holder.model, null, null, ClientUtils.areEqualNullSafe(locked, Boolean.TRUE), null, 0, null, null, null, 0, 0,
                            null, false, null, null, 16379);
                    holder.model = model;
                    CardViews views = (CardViews) holder.views;
                    CardStyle style = model.style;
                    if (style != null) {
                        // Each input is enabled exactly when the card is not locked, and the
                        // toggle button is redrawn to match; without a style neither happens,
                        // though the flag is still saved.
                        boolean isLocked = model.locked;
                        Iterator inputs = views.inputs.iterator();
                        while (inputs.hasNext()) {
                            ((EditText) inputs.next()).setEnabled(!isLocked);
                        }
                        ViewUpdater.updateToggleButton(views, style, model);
                    }
                    return result;
                }
            case 5:
                {
                    MainDashboardState state = (MainDashboardState) value;
                    // A null state is replaced by a default MainDashboardState, so it is compared
                    // field by field like any other.
                    if (state == null) {
                        state = new MainDashboardState(null, 0, 63);
                    }
                    CardViews views = (CardViews) holder.views;
                    // The previous state is dereferenced directly, so holder.dashboardState must
                    // be set before the first call.
                    MainDashboardState previous = (MainDashboardState) holder.dashboardState;
                    // Status counts as changed if either the text or the colour differs; network
                    // if either the name or the local IP differs.
                    boolean statusChanged = !(ClientUtils.areEqualNullSafe(state.vpnStateText, previous.vpnStateText) && state.vpnStateColor == previous.vpnStateColor);
                    boolean networkChanged = !(ClientUtils.areEqualNullSafe(state.networkName, previous.networkName) && ClientUtils.areEqualNullSafe(state.localIpAddress, previous.localIpAddress));
                    boolean pingUnchanged = ClientUtils.areEqualNullSafe(state.pingResult, previous.pingResult);
                    boolean active = state.isCheckingAppUpdate;
                    boolean activeChanged = active != previous.isCheckingAppUpdate;
                    // All four dashboard parts are copied into the model even when unchanged, but
                    // only the changed parts are redrawn below.
                    CardModel model = CardModel.copy$default((CardModel) holder.model, null, null, false, state.vpnStateText, state.vpnStateColor, state.networkName, state.localIpAddress, state.pingResult, 0, 0, null, active, null,
                            null, 14087);
                    holder.model = model;
                    if (statusChanged) {
                        ViewUpdater.showStatus(views, model);
                    }
                    if (networkChanged) {
                        // These updaters read holder.model again, which is the model just stored,
                        // so they see the new values.
                        ViewUpdater.showNetworkInfo(views, (CardModel) holder.model);
                    }
                    if (!pingUnchanged) {
                        ViewUpdater.showPing(views, (CardModel) holder.model);
                    }
                    // The icon spin is restarted or stopped only when isCheckingAppUpdate flips,
                    // and only if attributes exist.
                    if (activeChanged) {
                        CardModel current = (CardModel) holder.model;
                        Dispatcher dispatcher = (Dispatcher) holder.dispatcher;
                        Attributes attributes = current.attributes;
                        if (attributes != null) {
                            ViewUpdater.spinIcon(views, attributes, current, dispatcher);
                        }
                    }
                    // Saving the state last makes the next call compare against this one; skipping
                    // it would redraw every part each time.
                    holder.dashboardState = state;
                    return result;
                }
            case 6:
                {
                    // A null insets value becomes a default Insets2 before its width, height and
                    // text are copied into the model.
                    Insets2 insets = (Insets2) value;
                    CardModel current = (CardModel) holder.model;
                    if (insets == null) {
                        insets = new Insets2();
                    }
                    CardModel model = CardModel.copy$default(current, null, null, false, null, 0, null, null, null, insets.width, insets.height, insets.text, false, null, null,
                            14591);
                    holder.model = model;
                    CardViews views = (CardViews) holder.views;
                    Attributes attributes = model.attributes;
                    if (attributes != null) {
                        // Of the four updaters only progress is refreshed after the inset fields
                        // change.
                        ViewUpdater.updateProgress(views, attributes, model);
                    }
                    return result;
                }
            case 7:
                {
                    String text = (String) value;
                    // Branches 7, 8 and the default each write a string straight into one text
                    // view without touching the model.
                    CardHolder.setText(((CardViews) holder.views).endpointCount, text);
                    return result;
                }
            case 8:
                {
                    String text = (String) value;
                    CardHolder.setText(((CardViews) holder.views).networkInfo, text);
                    return result;
                }
            // Reached for kind values outside 0 to 8, which all write the ping text.
            default:
                {
                    String text = (String) value;
                    CardHolder.setText(((CardViews) holder.views).pingInfo, text);
                    return result;
                }
        }
    }
}
