package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * What the main card's updates (CardBinder) share: the card's views, the model last shown, the
 * spinner's dispatcher and the dashboard state last applied.
 */
public final class CardHolder {
    public Object views;
    public Object model = new CardModel();
    public Object dispatcher;
    public Object dashboardState = new MainDashboardState(null, 0, 63);

    public CardHolder(CardViews views, Dispatcher dispatcher) {
        this.views = views;
        this.dispatcher = dispatcher;
    }

    /** Sets a text row; a view the layout lacks (null) is skipped. */
    public static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
