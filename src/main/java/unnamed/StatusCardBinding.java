package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holds the views of the status card (its card, title and subtitle, the progress bar, the icon
 * and the two action texts), which the theme colours are applied to.
 */
public final class StatusCardBinding implements LayoutBinding {
    public final View root;
    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ProgressBar progressBar;
    public final ImageView icon;
    public final TextView primaryText;
    public final TextView secondaryText;

    public StatusCardBinding(View root, CardView card, TextView titleText, TextView subtitleText, ProgressBar progressBar,
                             ImageView icon, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
