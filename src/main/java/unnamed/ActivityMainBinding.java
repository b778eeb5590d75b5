/*
 * Holds fixed references to the main screen's views. The constructor takes every view at once and
 * stores each one in a final public field of the same name, so callers read views straight from
 * the fields and no field can be replaced later. Nothing here looks views up, so they must already
 * be found by whoever builds the binding. One field, mainActions, is itself a binding that groups
 * further views.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/** View binding of layout activity_main (the native main screen): one field per view id. */
public final class ActivityMainBinding {
    /**
     * After root, the fields are in alphabetical order, matching the constructor's parameters; a
     * new view goes in at the same place in the fields, the parameters and the assignments.
     */
    public final FrameLayout root;
    public final FrameLayout adBannerContainer;
    public final ProgressBar adsProgress;
    public final TextView adsRemainingText;
    public final LinearLayout adsRewardButton;
    public final CardView adsTimerCard;
    public final TextView adsTimerText;
    public final ImageView appLogoImage;
    public final ImageView backgroundImageView;
    public final CardView connectionCard;
    public final CardView endpointCountCard;
    public final TextView endpointCountText;
    public final CardView localIpCard;
    public final TextView localIpText;
    /**
     * This is a nested binding, not a view, so its views are reached as its own fields.
     */
    public final MainActionsBinding mainActions;
    public final ImageView passwordFieldIcon;
    /**
     * passwordInput, usernameInput and uuidInput are the only EditText fields. Each sits beside a
     * LinearLayout container and an icon ImageView, and the password and uuid fields also have a
     * toggle ImageView.
     */
    public final EditText passwordInput;
    public final LinearLayout passwordInputContainer;
    public final ImageView passwordVisibilityToggle;
    public final CardView pingCard;
    public final TextView pingText;
    public final ImageView selectedConfigChevronIcon;
    public final LinearLayout selectedConfigContainer;
    public final ImageView selectedConfigIcon;
    public final TextView selectedConfigModeText;
    public final TextView selectedConfigNameText;
    /**
     * The only WebView in the binding.
     */
    public final WebView supportWebView;
    public final ImageView usernameFieldIcon;
    public final EditText usernameInput;
    public final LinearLayout usernameInputContainer;
    public final ImageView uuidFieldIcon;
    public final EditText uuidInput;
    public final LinearLayout uuidInputContainer;
    public final ImageView uuidVisibilityToggle;
    public final CardView vpnStatusCard;
    public final TextView vpnStatusText;

    /**
     * The arguments are positional and many share a type: nine ImageViews, eight TextViews and six
     * CardViews. Swapping two arguments of the same type, such as pingText and endpointCountText,
     * still compiles and binds each field to the other view.
     */
    public ActivityMainBinding(FrameLayout root, FrameLayout adBannerContainer, ProgressBar adsProgress, TextView adsRemainingText, LinearLayout adsRewardButton, CardView adsTimerCard, TextView adsTimerText, ImageView appLogoImage, ImageView backgroundImageView, CardView connectionCard, CardView endpointCountCard, TextView endpointCountText, CardView localIpCard, TextView localIpText, MainActionsBinding mainActions, ImageView passwordFieldIcon, EditText passwordInput, LinearLayout passwordInputContainer, ImageView passwordVisibilityToggle, CardView pingCard, TextView pingText, ImageView selectedConfigChevronIcon, LinearLayout selectedConfigContainer, ImageView selectedConfigIcon, TextView selectedConfigModeText, TextView selectedConfigNameText, WebView supportWebView, ImageView usernameFieldIcon, EditText usernameInput, LinearLayout usernameInputContainer, ImageView uuidFieldIcon, EditText uuidInput, LinearLayout uuidInputContainer, ImageView uuidVisibilityToggle, CardView vpnStatusCard, TextView vpnStatusText) {
        // Each argument is stored unchanged with no null check, so a null view stays null here and
        // fails only where its field is used.
        this.root = root;
        this.adBannerContainer = adBannerContainer;
        this.adsProgress = adsProgress;
        this.adsRemainingText = adsRemainingText;
        this.adsRewardButton = adsRewardButton;
        this.adsTimerCard = adsTimerCard;
        this.adsTimerText = adsTimerText;
        this.appLogoImage = appLogoImage;
        this.backgroundImageView = backgroundImageView;
        this.connectionCard = connectionCard;
        this.endpointCountCard = endpointCountCard;
        this.endpointCountText = endpointCountText;
        this.localIpCard = localIpCard;
        this.localIpText = localIpText;
        this.mainActions = mainActions;
        this.passwordFieldIcon = passwordFieldIcon;
        this.passwordInput = passwordInput;
        this.passwordInputContainer = passwordInputContainer;
        this.passwordVisibilityToggle = passwordVisibilityToggle;
        this.pingCard = pingCard;
        this.pingText = pingText;
        this.selectedConfigChevronIcon = selectedConfigChevronIcon;
        this.selectedConfigContainer = selectedConfigContainer;
        this.selectedConfigIcon = selectedConfigIcon;
        this.selectedConfigModeText = selectedConfigModeText;
        this.selectedConfigNameText = selectedConfigNameText;
        this.supportWebView = supportWebView;
        this.usernameFieldIcon = usernameFieldIcon;
        this.usernameInput = usernameInput;
        this.usernameInputContainer = usernameInputContainer;
        this.uuidFieldIcon = uuidFieldIcon;
        this.uuidInput = uuidInput;
        this.uuidInputContainer = uuidInputContainer;
        this.uuidVisibilityToggle = uuidVisibilityToggle;
        this.vpnStatusCard = vpnStatusCard;
        this.vpnStatusText = vpnStatusText;
    }
}
