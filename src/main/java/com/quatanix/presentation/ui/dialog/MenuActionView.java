/*
 * A clickable, focusable card that inflates view_menu_action to show a title, a description and an
 * icon. setActionText fills both texts and builds the accessibility description from them.
 */
package com.quatanix.presentation.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import unnamed.CardState;
import unnamed.ErrorThrower;
import unnamed.ViewLookup;

import vpn.mz.app.br.R;

public final class MenuActionView extends CardView {

    public final CardState binding;

    public MenuActionView(Context context) {
        // Mask 6 has bit 2 set, so no attributes reach CardView; the two-argument form passes 4,
        // whose bit 2 is clear, so attrs are kept.
        this(context, null, 6);
    }

    public MenuActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // bit 2 of the mask marks that no attributes were passed
    public MenuActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The default style attribute given to CardView is always 0, whatever the mask.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);

        View root = LayoutInflater.from(context).inflate(R.layout.view_menu_action, this, false);
        addView(root);
        int missingId = R.id.actionDescriptionText;
        TextView descriptionText = (TextView) ViewLookup.findChildViewById(root, R.id.actionDescriptionText);
        if (descriptionText != null) {
            missingId = R.id.actionIcon;
            ImageView icon = (ImageView) ViewLookup.findChildViewById(root, R.id.actionIcon);
            if (icon != null) {
                missingId = R.id.actionTitleText;
                TextView titleText = (TextView) ViewLookup.findChildViewById(root, R.id.actionTitleText);
                if (titleText != null) {
                    // CardState holds root, description, icon and title in that order;
                    // setActionText reads firstView as the description and thirdView as the title.
                    binding = new CardState((LinearLayout) root, descriptionText, icon, titleText, 25);
                    setClickable(true);
                    setFocusable(true);
                    return;
                }
            }
        }
        ErrorThrower.reportMissingView("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        // If reportMissingView returns, throw null raises a NullPointerException, so no instance
        // exists without a binding.
        throw null;
    }

    public final void setActionText(CharSequence title, CharSequence description) {
        CardState binding = this.binding;
        ((TextView) binding.thirdView).setText(title);
        ((TextView) binding.firstView).setText(description);
        // Joins title and description with ". ", e.g. Wi-Fi and Connect now give "Wi-Fi. Connect
        // now".
        setContentDescription(title + ". " + description);
    }
}
