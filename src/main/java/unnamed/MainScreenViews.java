/*
 * Copies the views it needs out of the activity binding once, in the constructor, so callers reach
 * them directly instead of through the binding and its nested actions row. The controls are stored
 * one per field. Five status and ads texts go into linkTextViews and up to twelve focusable views
 * into styledViews, each list filled in call order with null views skipped. The fields never
 * change after construction, but both lists are public, mutable ArrayLists.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The native main screen's views as its presenter and click bindings use them: the controls,
 * the inputs, the texts that may hold links, and the focusable views that get the screen's style.
 */
public final class MainScreenViews {
    public final ActivityMainBinding binding;
    public final LinearLayout selectedConfigContainer;
    public final AppCompatButton vpnToggleButton;
    public final LinearLayout updateActionButton;
    public final ImageView updateActionIcon;
    public final AppCompatImageButton logActionButton;
    public final AppCompatImageButton pageActionButton;
    public final AppCompatImageButton menuActionButton;
    public final LinearLayout adsRewardButton;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText uuidInput;
    /**
     * At most five views. Because null views are left out, the list may be shorter and an index
     * need not match its addLink call.
     */
    public final List<TextView> linkTextViews = new ArrayList<>();
    /**
     * Holds up to twelve views, in the order of the focusable array below.
     */
    public final List<View> styledViews = new ArrayList<>();

    public MainScreenViews(ActivityMainBinding binding) {
        this.binding = binding;
        // The row's controls come from the nested mainActions binding; a null mainActions makes
        // the next line throw a NullPointerException.
        MainActionsBinding actions = binding.mainActions;
        this.selectedConfigContainer = binding.selectedConfigContainer;
        this.vpnToggleButton = actions.vpnToggleButton;
        this.updateActionButton = actions.updateActionButton;
        this.updateActionIcon = actions.updateActionIcon;
        this.logActionButton = actions.logActionButton;
        this.pageActionButton = actions.pageActionButton;
        this.menuActionButton = actions.menuActionButton;
        this.adsRewardButton = binding.adsRewardButton;
        this.usernameInput = binding.usernameInput;
        this.passwordInput = binding.passwordInput;
        this.uuidInput = binding.uuidInput;
        addLink(binding.vpnStatusText);
        addLink(binding.endpointCountText);
        addLink(binding.localIpText);
        addLink(binding.pingText);
        addLink(binding.adsTimerText);
        // This array's order is the order of styledViews, and a null entry is skipped rather than
        // stored.
        View[] focusable = {binding.selectedConfigContainer, binding.usernameInput, binding.passwordInput, binding.passwordVisibilityToggle, binding.uuidInput, binding.uuidVisibilityToggle, actions.logActionButton, actions.menuActionButton, actions.pageActionButton, actions.updateActionButton, actions.vpnToggleButton, binding.adsRewardButton};
        for (View view : focusable) {
            if (view != null) {
                styledViews.add(view);
            }
        }
    }

    /**
     * A null view is ignored, so linkTextViews never holds null.
     */
    private void addLink(TextView view) {
        if (view != null) {
            linkTextViews.add(view);
        }
    }
}
