package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.util.concurrent.Executor;

/**
 * The views of one inflated layout, found by id: the root and three children in the order the
 * layout's ids sort. kind tells the layout: 3 is activity_web_view (status bar spacer, toolbar,
 * webview), 25 is view_menu_action (description, icon, title).
 */
public final class CardState {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;
    /** The holder (a TypedHolder) that posts this card's events; null until one is set. */
    public Object holder;
    /**
     * A loaded emoji font (SwitchRunnable case 7, as emoji2's MetadataRepo): its typeface and the
     * metadata read from its file; null in a card of views.
     */
    public final Typeface typeface;
    public final MetadataList metadataList;
    /** Where the card's dispatch is posted (SwitchRunnable's last case); null until one is set. */
    public Executor executor;

    public CardState(View root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
        this.typeface = null;
        this.metadataList = null;
    }

    /** A loaded emoji font; it has no views (kind -1). */
    public CardState(Typeface typeface, MetadataList metadataList) {
        this.root = null;
        this.firstView = null;
        this.secondView = null;
        this.thirdView = null;
        this.kind = -1;
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
