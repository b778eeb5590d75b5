package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import vpn.mz.app.br.R;

/** View binding of dialog_alert: the app's alert with an image, title, message, a status spinner and two buttons. */
public final class AlertDialogBinding implements LayoutBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView messageText;
    /** Holds a view that a dialog puts in place of the message. */
    public final FrameLayout contentView;
    public final ProgressBar statusView;
    public final LinearLayout actionsView;
    public final Button cancelButton;
    public final Button confirmButton;

    public AlertDialogBinding(View root) {
        this.root = (LinearLayout) root;
        this.imageView = root.findViewById(R.id.alertImage);
        this.titleText = root.findViewById(R.id.alertTitleText);
        this.messageText = root.findViewById(R.id.alertMessageText);
        this.contentView = root.findViewById(R.id.alertContent);
        this.statusView = root.findViewById(R.id.alertProgress);
        this.actionsView = root.findViewById(R.id.alertActions);
        this.cancelButton = root.findViewById(R.id.alertCancelButton);
        this.confirmButton = root.findViewById(R.id.alertConfirmButton);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
