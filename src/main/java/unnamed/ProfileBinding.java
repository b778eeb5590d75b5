/*
 * View holder for one screen layout. It keeps final references to the views passed to its
 * constructor, plus a ProfileStateHolder, so callers reach each view through a field instead of
 * looking it up again. getRoot returns rootView to satisfy LayoutBinding.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ProfileBinding implements LayoutBinding {
    /**
     * A FrameLayout separate from rootView; getRoot never returns it.
     */
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final LinearLayout headerLayout;

    public final CardView topCard;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ImageView actionImage;
    public final CardView firstCard;
    public final CardView secondCard;
    public final TextView firstLabel;
    public final CardView thirdCard;
    public final TextView secondLabel;
    /**
     * The only field that is not an Android view. It is stored as given.
     */
    public final ProfileStateHolder stateHolder;
    public final ImageView closeButton;
    public final EditText searchInput;
    public final LinearLayout listLayout;
    public final ImageView refreshIcon;
    public final CardView footerCard;
    public final TextView footerText;
    public final ImageView footerIcon;
    public final LinearLayout footerLayout;
    public final ImageView logoImage;
    public final TextView versionText;
    public final TextView statusText;
    public final WebView webView;
    public final ImageView backButton;
    public final EditText passwordInput;
    public final LinearLayout passwordLayout;
    public final ImageView clearButton;
    public final EditText hostInput;
    public final LinearLayout hostLayout;

    public final ImageView hostIcon;
    public final CardView bottomCard;
    public final TextView bottomText;
    /**
     * Declared last, but taken as the first constructor argument.
     */
    public final FrameLayout rootView;

    /**
     * Arguments are matched by position only, and many share a type (several TextView, ImageView,
     * CardView, EditText and LinearLayout). Two arguments of the same type passed in swapped order
     * still compile but bind the wrong views, so this order must match every call site exactly.
     */
    public ProfileBinding(
            FrameLayout rootView,
            FrameLayout container,
            ProgressBar progressBar,
            TextView titleText,
            LinearLayout headerLayout,
            CardView topCard,
            TextView subtitleText,
            ImageView iconImage,
            ImageView actionImage,
            CardView firstCard,
            CardView secondCard,
            TextView firstLabel,
            CardView thirdCard,
            TextView secondLabel,
            ProfileStateHolder stateHolder,
            ImageView closeButton,
            EditText searchInput,
            LinearLayout listLayout,
            ImageView refreshIcon,
            CardView footerCard,
            TextView footerText,
            ImageView footerIcon,
            LinearLayout footerLayout,
            ImageView logoImage,
            TextView versionText,
            TextView statusText,
            WebView webView,
            ImageView backButton,
            EditText passwordInput,
            LinearLayout passwordLayout,
            ImageView clearButton,
            EditText hostInput,
            LinearLayout hostLayout,

            ImageView hostIcon,
            CardView bottomCard,
            TextView bottomText
    ) {
        // Each argument is assigned as given, with no null check. A null view therefore shows up
        // only when code later touches that field.
        this.rootView = rootView;
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.topCard = topCard;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.actionImage = actionImage;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstLabel = firstLabel;
        this.thirdCard = thirdCard;
        this.secondLabel = secondLabel;
        this.stateHolder = stateHolder;
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.listLayout = listLayout;
        this.refreshIcon = refreshIcon;
        this.footerCard = footerCard;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.versionText = versionText;
        this.statusText = statusText;
        this.webView = webView;
        this.backButton = backButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.clearButton = clearButton;
        this.hostInput = hostInput;
        this.hostLayout = hostLayout;
        this.hostIcon = hostIcon;
        this.bottomCard = bottomCard;
        this.bottomText = bottomText;
    }

    /**
     * Returns rootView, the first constructor argument.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
