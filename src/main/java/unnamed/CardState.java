package unnamed;

import android.view.View;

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

    public CardState(View root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }
}
