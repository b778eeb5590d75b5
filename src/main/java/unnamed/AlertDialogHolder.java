package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import vpn.mz.app.br.R;

/**
 * The app's alert dialog (layout dialog_alert): title, message, an optional image, a confirm
 * button and a cancel button, and a progress state in which the buttons give way to a spinner.
 * A text that is empty hides its view.
 */
public class AlertDialogHolder extends Dialog {
    public final AlertDialogBinding binding;
    public final DialogImage image;

    public AlertDialogHolder(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = new AlertDialogBinding(LayoutInflater.from(context).inflate(R.layout.dialog_alert, null, false));
        this.image = new DialogImage(binding.imageView);
        setContentView(binding.root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        }
        binding.confirmButton.setOnClickListener(v -> dismiss());
        binding.cancelButton.setOnClickListener(v -> dismiss());
        refreshViews();
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
        refreshViews();
    }

    public void setMessage(CharSequence message) {
        binding.messageText.setText(message);
        refreshViews();
    }

    /** The confirm button's text. */
    public void setButtonText(CharSequence text) {
        binding.confirmButton.setText(text);
        refreshViews();
    }

    /** What the confirm button does. */
    public void setClickListener(View.OnClickListener listener) {
        binding.confirmButton.setOnClickListener(listener);
    }

    /** Shows or hides each text view by whether it has text. */
    public void refreshViews() {
        binding.titleText.setVisibility(TextUtils.isEmpty(binding.titleText.getText()) ? View.GONE : View.VISIBLE);
        binding.messageText.setVisibility(TextUtils.isEmpty(binding.messageText.getText()) ? View.GONE : View.VISIBLE);
        binding.confirmButton.setVisibility(TextUtils.isEmpty(binding.confirmButton.getText()) ? View.GONE : View.VISIBLE);
    }

    /** The spinner in place of the buttons. */
    public void showProgress() {
        binding.actionsView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.statusView.setVisibility(View.GONE);
    }

    /** A confirmed action is running: the dialog stays up and shows the spinner until it ends. */
    public void markBusy() {
        setCancelable(false);
        showProgress();
    }
}
